/*
 * Hands a converted path to the activity's uploadVideoConvert, passing an empty string when the
 * path is null.
 */
package com.project.yaonight.mine

class EditProfileActivityVideoCoverSavedClosure(private val activity: EditProfileActivity) : (String?) -> Unit {
    override operator fun invoke(convertedPath: String?) {
        activity.uploadVideoConvert(convertedPath ?: "")
    }
}
