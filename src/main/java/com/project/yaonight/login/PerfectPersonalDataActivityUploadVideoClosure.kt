/*
 * A suspendable function object that starts an upload of its stored file path when invoked, with
 * the avatar image type and four callbacks.
 */
package com.project.yaonight.login

import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import kotlinx.coroutines.CoroutineScope

// Uploads the file at path through OssService and hands the result to the activity.
class PerfectPersonalDataActivityUploadVideoClosure(
    private val path: String,
    private val activity: PerfectPersonalDataActivity
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used; all work is delegated to OssService.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the success callback is built here, holding the activity; the progress, error and
        // start callbacks are referenced by name and shared across calls.
        OssService.uploadImage(
            path, UploadImageType.ImageUserAvatar,
            PerfectPersonalDataActivityUploadVideoProgressClosure,
            PerfectPersonalDataActivityUploadVideoErrorClosure,
            PerfectPersonalDataActivityUploadVideoStartClosure,
            PerfectPersonalDataActivityUploadVideoSuccessClosure(activity)
        )
    }
}
