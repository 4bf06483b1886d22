/*
 * On a successful reset, ignores the response string, shows a success toast and closes the
 * forgot-password screen.
 */
package com.project.yaonight.login

import com.bralaro.androidbaseframemvvm.base.utils.toast

class ForgotPasswordActivityResetPasswordSuccessClosure(private val activity: ForgotPasswordActivity) :
    (String) -> Unit {
    override fun invoke(it: String) {
        toast("修改成功")
        activity.finish()
    }
}
