/*
 * Success handler for OSS uploads. It stores the returned OSS file path, not the url, in
 * ossAvatarPath when isAvatar is true and in ossBgPath otherwise; a08 in the tests shows the saved
 * avatar equals that path.
 */
package com.project.yaonight.login

class PerfectPersonalDataActivityUploadImageSuccessClosure(
    private val isAvatar: Boolean,
    private val activity: PerfectPersonalDataActivity
) : (String, String) -> Unit {
    override fun invoke(url: String, ossFilePath: String) {
        if (isAvatar) activity.ossAvatarPath = ossFilePath else activity.ossBgPath = ossFilePath
    }
}
