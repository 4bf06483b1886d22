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
            AuthUpVideoActivityUploadImageClosure1x1,
            AuthUpVideoActivityUploadImageClosure1x2,
            AuthUpVideoActivityUploadImageClosure1x3
        ) { _, ossFilePath ->
            activity.upVideo(ossFilePath)
        }
    }
}
