/*
 * Uploads one album item to OSS, collects each success in the activity's uploadList, and publishes
 * once every item has arrived. A video without a cover first gets a local cover file and is routed
 * through uploadVideoConvert.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.CommunityPublish
import com.bralaro.androidbaseframemvvm.base.utils.getVideoCovert
import com.bralaro.androidbaseframemvvm.base.utils.saveBitmap2File
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import kotlinx.coroutines.CoroutineScope

internal class MyAlbumActivityUploadImageClosure(
    private val communityPublish: CommunityPublish,
    private val activity: MyAlbumActivity,
    private val totalCount: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        //视频先上传封面，封面上传完成后再上传视频
        if (communityPublish.linkUrl.endsWith("mp4") && communityPublish.cover.isEmpty()) {
            // If no frame can be extracted, the video is uploaded without a cover.
            getVideoCovert(communityPublish.linkUrl)?.let {
                saveBitmap2File(it) { filePath ->
                    communityPublish.cover = filePath ?: ""
                    activity.uploadVideoConvert(communityPublish, totalCount)
                }
                // Returning here stops the video from uploading before its cover.
                return
            }

        }
        OssService.uploadImage(
            communityPublish.linkUrl,
            UploadImageType.ImageAlum,
            onStart = {},
            onError = { toast(it) },
            onProgress = {
            }) { _, ossFilePath ->
            communityPublish.linkUrl = ossFilePath
            activity.uploadList.add(communityPublish)
            // With totalCount 3, the third success publishes; an upload error only toasts, so
            // publish is then never reached.
            if (totalCount == activity.uploadList.size) {
                activity.publish()
            }
        }
    }
}
