package com.project.yaonight.community

object PublishActivityUploadImageClosure1x1 : (Double) -> Unit {
    // 上传进度不显示
    override fun invoke(progress: Double) {
    }
}
