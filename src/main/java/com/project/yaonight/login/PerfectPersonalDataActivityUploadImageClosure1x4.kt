package com.project.yaonight.login

class PerfectPersonalDataActivityUploadImageClosure1x4(
    private val isAvatar: Boolean,
    private val activity: PerfectPersonalDataActivity
) : (String, String) -> Unit {
    override fun invoke(url: String, ossFilePath: String) {
        if (isAvatar) activity.ossAvatarPath = ossFilePath else activity.ossBgPath = ossFilePath
    }
}
