/*
 * Uploads one selected media file to OSS, as an image or video type based on the activity's mode,
 * and stores the returned file path as that entry's link. Every entry's upload runs the same check
 * afterwards, so the upload that completes last is the one that calls publish.
 */
package com.project.yaonight.community

import com.project.yaonight.entity.PublishData
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType

import kotlinx.coroutines.CoroutineScope

/**
 * 上传图片文件到oss
 */
class PublishActivityUploadImageClosure(
    private val publishData: PublishData,
    private val activity: PublishActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OssService.uploadImage(
            publishData.path,
            if (activity.isVideo) UploadImageType.DynamicVideo else UploadImageType.DynamicImg,
            PublishActivityUploadImageProgressClosure,
            PublishActivityUploadImageErrorClosure,
            PublishActivityUploadImageStartClosure
        ) { url: String, ossFilePath: String ->
            publishData.linkUrl = ossFilePath
            // Entries with an empty path are ignored, so an entry with no file never blocks
            // publishing by lacking a linkUrl.
            val data = activity.publishAdapter.data.filter { it.path.isNotEmpty() }
            // 检查list中是否含有空的url数据，如果有，则代表图片没上传完成，不进行提交操作
            if (data.filter { it.linkUrl.isEmpty() }.isEmpty()) {
                // 此时都上传成功了
                activity.publish()
            }
        }
    }
}
