/*
 * Stores the ossFilePath argument of a video upload result in the activity's ossVideoPath.
 */
package com.project.yaonight.login

class PerfectPersonalDataActivityUploadVideoSuccessClosure(private val activity: PerfectPersonalDataActivity) :
    (String, String) -> Unit {
    override fun invoke(url: String, ossFilePath: String) {
        activity.ossVideoPath = ossFilePath
    }
}
