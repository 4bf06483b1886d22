/*
 * Receives the result of a NIM login. Success is ignored. A failure shows a toast with the numeric
 * code, and an exception shows one with its message, which prints as null when the message is
 * absent.
 */
package com.project.yaonight.main

import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo

/**
 * 云信登录结果
 */
class MainActivityNimLoginCallback : RequestCallback<LoginInfo> {
    override fun onSuccess(param: LoginInfo) {
    }

    override fun onFailed(code: Int) {
        toast("云信登录失败:$code")
    }

    override fun onException(exception: Throwable) {
        toast("云信登录异常:${exception.message}")
    }
}
