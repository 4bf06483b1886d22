/*
 * Stateless singleton accepted wherever a Double progress callback is required.
 */
package com.project.yaonight.mine

object EditProfileActivityUploadVideoConvertProgressClosure : (Double) -> Unit {
    // progress is ignored
    override operator fun invoke(progress: Double) {
    }
}
