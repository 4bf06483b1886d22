/*
 * A suspend function object, run with a CoroutineScope argument. It posts the phone number to
 * smsCode and reports the outcome to the user.
 */
package com.project.yaonight.login

import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

/**
 * 发送找回密码验证码（type 3）
 */
class ForgotPasswordActivityGetVerifyCodeClosure(private val phone: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.smsCode)
            .add("phone", phone)
            .add("type", "3")
            .toResponse<String>()
            .awaitResult {
                // The success payload is the server's String message, which is shown as it is.
                toast(it)
            }
            .onFailure {
                it.show()
            }
    }
}
