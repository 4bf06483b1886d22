/*
 * Uploads a video's local cover file to OSS, stores the returned OSS path in cover, and then calls
 * uploadImage again. An error only shows a toast and ends the chain.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.CommunityPublish
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import kotlinx.coroutines.CoroutineScope

internal class MyAlbumActivityUploadVideoConvertClosure(
    private val communityPublish: CommunityPublish,
    private val activity: MyAlbumActivity,
    private val totalCount: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        OssService.uploadImage(
            communityPublish.cover,
            UploadImageType.ImageAlum,
            onStart = {},
            onError = { toast(it) },
            onProgress = {
            }) { _, ossFilePath ->
            communityPublish.cover = ossFilePath
            // Cover is no longer empty, so uploadImage skips cover extraction and uploads the
            // video link itself.
            activity.uploadImage(communityPublish, totalCount)
        }
    }
}
