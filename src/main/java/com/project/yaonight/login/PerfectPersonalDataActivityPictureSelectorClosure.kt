/*
 * Handles the picture selector's result for the avatar or the background: it takes the first
 * selected item, picks a local path, previews it in the matching view, clears the stored remote
 * path and passes the file to the activity's upload.
 */
package com.project.yaonight.login

import coil.load
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import java.io.File

class PerfectPersonalDataActivityPictureSelectorClosure(
    private val isAvatar: Boolean,
    private val activity: PerfectPersonalDataActivity
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: MutableList<LocalMedia>?) {
        // If the list is null or nothing was selected, the views and paths stay as they are.
        if (result.isNullOrEmpty()) {
            return
        }
        result.first().apply {
            LogUtils.d(result.toString())
            // Order of preference is cropped, then compressed, then original, then the plain real
            // path; for example, a cropped item with a cut path uses it even if it is also
            // compressed.
            val path =
                when {
                    isCut && cutPath != null -> {
                        //裁剪之后的地址
                        cutPath
                    }
                    isCompressed && compressPath != null -> {
                        // 压缩地址
                        compressPath
                    }
                    isOriginal && realPath != null -> {
                        //原图地址
                        realPath
                    }
                    realPath != null -> {
                        // 媒体资源原路径
                        /**
                         * 除裁剪和压缩外的
                         */
                        realPath
                    }
                    else -> {
                        ""
                    }
                }
            LogUtils.d(
                "paht=" +// 图片路径
                        path +
                        // 图片大小
                        ",size=" + ConvertUtils.byte2FitMemorySize(size)
            )
            if (isAvatar) {
                activity.mBinding.ivAvatar.load(File(path))
                // Cleared before the upload starts, since the new remote path is not known yet.
                activity.ossAvatarPath = ""
            } else {
                activity.mBinding.ivBg.load(File(path))
                activity.ossBgPath = ""
            }
            // 上传图片
            activity.uploadImage(path, isAvatar)
        }
    }

    override fun onCancel() {
        // 取消选择时不做处理
    }
}
