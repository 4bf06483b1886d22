/*
 * Singleton upload error handler that shows the error text in a toast and changes nothing else.
 */
package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.toast

// 认证视频上传失败
internal object AuthUpVideoActivityUploadImageErrorClosure : (String) -> Unit {
    override fun invoke(error: String) {
        toast("视频上传失败:$error")
    }
}
