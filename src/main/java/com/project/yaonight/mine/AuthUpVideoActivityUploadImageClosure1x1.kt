package com.project.yaonight.mine

object AuthUpVideoActivityUploadImageClosure1x1 : (Double) -> Unit {
    // 上传进度不显示
    override fun invoke(progress: Double) {
    }
}
