/*
 * Coroutine block that uploads the file at url as an ImageAlum OSS image. The progress and start
 * handlers do nothing, and an error only shows a toast. On success the returned url is dropped and
 * the OSS file path goes to activity.upFace as the next step.
 */
package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import kotlinx.coroutines.CoroutineScope

/**
 * 上传认证照片到 oss，成功后提交审核
 */
internal class AuthUpPhotoActivityUploadImageClosure(
    private val url: String,
    private val activity: AuthUpPhotoActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OssService.uploadImage(
            url,
            UploadImageType.ImageAlum,
            { },
            { toast("图片上传失败:$it") },
            { }
        ) { _, ossFilePath ->
            activity.upFace(ossFilePath)
        }
    }
}
