/*
 * Runs a video upload as a suspending function of a CoroutineScope, passing the path to
 * OssService.uploadImage with the VideoConvert type and three fixed callback objects, and stores
 * the returned OSS path on the given activity.
 */
package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import kotlinx.coroutines.CoroutineScope

/**
 * 上传转换后的视频，并记录上传后的 OSS 路径
 *
 * @param path 视频路径
 * @param activity EditProfileActivity
 */
internal class EditProfileActivityUploadVideoConvertClosure(
    private val path: String,
    private val activity: EditProfileActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The success lambda ignores url and writes only ossPath to the activity's
        // ossVideoConvertPath.
        OssService.uploadImage(
            path,
            UploadImageType.VideoConvert,
            EditProfileActivityUploadVideoConvertProgressClosure,
            EditProfileActivityUploadVideoConvertErrorClosure,
            EditProfileActivityUploadVideoConvertStartClosure
        ) { url, ossPath ->
            activity.ossVideoConvertPath = ossPath
        }
    }
}
