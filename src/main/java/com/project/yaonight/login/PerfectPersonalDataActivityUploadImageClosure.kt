/*
 * Implements a suspend function of CoroutineScope, so an instance can be passed directly as a
 * coroutine block; the scope argument is not used. Each run starts one OssService upload of the
 * file at path. The progress, error and start handlers are fixed, and the success handler carries
 * isAvatar and the activity.
 */
package com.project.yaonight.login

import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import kotlinx.coroutines.CoroutineScope

// Uploads the avatar or background image through OssService and hands the OSS path to the activity.
class PerfectPersonalDataActivityUploadImageClosure(
    private val path: String,
    private val isAvatar: Boolean,
    private val activity: PerfectPersonalDataActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The upload type is ImageUserAvatar whatever isAvatar is. Only the success handler
        // branches on the flag.
        OssService.uploadImage(
            path, UploadImageType.ImageUserAvatar,
            PerfectPersonalDataActivityUploadImageProgressClosure,
            PerfectPersonalDataActivityUploadImageErrorClosure,
            PerfectPersonalDataActivityUploadImageStartClosure,
            PerfectPersonalDataActivityUploadImageSuccessClosure(isAvatar, activity)
        )
    }
}
