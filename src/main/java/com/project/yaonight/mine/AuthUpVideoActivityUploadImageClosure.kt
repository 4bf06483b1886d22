/*
 * Uploads the image at path as an AuthVideo image through OssService, passing shared progress,
 * error and start callbacks, and when the upload succeeds hands the resulting OSS file path to the
 * activity's upVideo.
 */
package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import kotlinx.coroutines.CoroutineScope

internal class AuthUpVideoActivityUploadImageClosure(
    private val path: String,
    private val activity: AuthUpVideoActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        OssService.uploadImage(
            path,
            UploadImageType.AuthVideo,
            AuthUpVideoActivityUploadImageProgressClosure,
            AuthUpVideoActivityUploadImageErrorClosure,
            AuthUpVideoActivityUploadImageStartClosure
        ) { _, ossFilePath ->
            activity.upVideo(ossFilePath)
        }
    }
}
