package com.project.yaonight.login

import com.bralaro.androidbaseframemvvm.base.utils.toast

class ForgotPasswordActivityResetPasswordClosure1x1(private val activity: ForgotPasswordActivity) :
    (String) -> Unit {
    override fun invoke(it: String) {
        toast("修改成功")
        activity.finish()
    }
}
