package com.project.yaonight.mine

class EditProfileActivityEditMyVideoActivityLauncherClosure1x1x1(private val activity: EditProfileActivity) : (String?) -> Unit {
    override operator fun invoke(convertedPath: String?) {
        activity.uploadVideoConvert(convertedPath ?: "")
    }
}
