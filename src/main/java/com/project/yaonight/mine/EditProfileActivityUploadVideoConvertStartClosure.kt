package com.project.yaonight.mine

/**
 * Stateless object, so one instance is shared by every caller.
 */
object EditProfileActivityUploadVideoConvertStartClosure : () -> Unit {
    // nothing to do on completion
    override operator fun invoke() {
    }
}
