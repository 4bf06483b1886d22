/*
 * Uploads the image at path through OssService with the ImageUserAvatar type. When the last
 * callback returns the remote file path, that path is stored on the EditProfileActivity as
 * ossAvatarPath or ossBgPath, chosen by isAvatar. A failed upload only shows a toast with the
 * error, and no path is stored.
 */
package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import kotlinx.coroutines.CoroutineScope

/**
 * 上传头像或背景图到 oss，记录 oss 路径
 */
class EditProfileActivityUploadImageClosure(
    private val path: String,
    private val isAvatar: Boolean,
    private val activity: EditProfileActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OssService.uploadImage(
            path,
            UploadImageType.ImageUserAvatar,
            { },
            { toast("图片上传失败:$it") },
            { },
            { _, ossFilePath ->
                if (isAvatar) activity.ossAvatarPath = ossFilePath else activity.ossBgPath = ossFilePath
            }
        )
    }
}
