/*
 * Turns request failures into user messages and error codes; the Java-named copies let Java pass
 * the value as an argument.
 */
package com.bralaro.androidbaseframemvvm.common.http

import com.bralaro.androidbaseframemvvm.base.utils.toast

// 请求失败的提示：服务端的 msg，否则是网络异常
fun Throwable.show() = toast(if (this is ResponseException) message.orEmpty() else "网络异常，请稍后再试")

@JvmName("showThrowable")
fun show(throwable: Throwable) = throwable.show()

fun String.show() = toast(this)

@JvmName("showMsg")
fun show(msg: String) = msg.show()

/**
 * Does nothing on success; on failure it shows the error and then runs onError.
 */
fun <T> Result<T>.show(onError: (() -> Unit)? = null) {
    exceptionOrNull()?.let {
        it.show()
        onError?.invoke()
    }
}

// 服务端返回的 code，非业务错误为 -1
fun Throwable.getErrorCode() = (this as? ResponseException)?.code ?: -1

@get:JvmName("errorCodeOf")
val Throwable.errorCode get() = getErrorCode()
