package com.project.yaonight.mine

object EditProfileActivityUploadVideoConvertClosure1x3 : () -> Unit {
    // nothing to do on completion
    override operator fun invoke() {
    }
}
