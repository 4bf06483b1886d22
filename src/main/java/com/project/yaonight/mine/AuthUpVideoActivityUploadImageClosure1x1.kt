package com.project.yaonight.mine

// 认证视频上传进度
internal object AuthUpVideoActivityUploadImageClosure1x1 : (Double) -> Unit {
    override fun invoke(progress: Double) {
    }
}
