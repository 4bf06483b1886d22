/*
 * A suspend function object that posts account, pass and code to forgot_pwd, with the phone sent
 * under the account key. Success goes to a separate closure built with the activity, and failure
 * is shown with show().
 */
package com.project.yaonight.login

import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

/**
 * 重置密码
 */
class ForgotPasswordActivityResetPasswordClosure(
    private val phone: String,
    private val password: String,
    private val verifyCode: String,
    private val activity: ForgotPasswordActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.forgot_pwd)
            .add("account", phone)
            .add("pass", password)
            .add("code", verifyCode)
            .toResponse<String>()
            .awaitResult(ForgotPasswordActivityResetPasswordSuccessClosure(activity))
            .onFailure {
                it.show()
            }
    }
}
