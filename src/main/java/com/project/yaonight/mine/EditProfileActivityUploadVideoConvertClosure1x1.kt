package com.project.yaonight.mine

object EditProfileActivityUploadVideoConvertClosure1x1 : (Double) -> Unit {
    // progress is ignored
    override operator fun invoke(progress: Double) {
    }
}
