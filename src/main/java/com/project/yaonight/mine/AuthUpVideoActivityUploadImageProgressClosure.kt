/*
 * Singleton upload progress handler with an empty body, so every progress value is dropped.
 */
package com.project.yaonight.mine

// 认证视频上传进度
internal object AuthUpVideoActivityUploadImageProgressClosure : (Double) -> Unit {
    override fun invoke(progress: Double) {
    }
}
