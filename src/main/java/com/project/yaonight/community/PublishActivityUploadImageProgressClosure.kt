/*
 * Stateless singleton that fits the onProgress callback shape (Double to Unit) and discards every
 * value.
 */
package com.project.yaonight.community

object PublishActivityUploadImageProgressClosure : (Double) -> Unit {
    // 上传进度不显示
    override fun invoke(progress: Double) {
    }
}
