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
        if (communityPublish.linkUrl.endsWith("mp4")) {
            getVideoCovert(communityPublish.linkUrl)?.let {
                saveBitmap2File(it) { filePath ->
                    communityPublish.cover = filePath ?: ""
                    activity.uploadVideoConvert(communityPublish)
                }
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
            if (totalCount == activity.uploadList.size) {
                activity.publish()
            }
        }
    }
}
