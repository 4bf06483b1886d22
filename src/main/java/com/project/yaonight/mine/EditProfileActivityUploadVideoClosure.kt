/*
 * Uploads the file at the given path through OssService under the user-avatar type, as a
 * suspending function that takes a coroutine scope. A failure shows a toast with the error.
 * Success shows a single-button dialog saying the personal video awaits review. The last callback
 * stores the returned remote path on the activity.
 */
package com.project.yaonight.mine

import com.project.yaonight.dialog.SingleButtonTipsDialogFragment
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import kotlinx.coroutines.CoroutineScope

class EditProfileActivityUploadVideoClosure(
    private val path: String,
    private val activity: EditProfileActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OssService.uploadImage(
            path,
            UploadImageType.ImageUserAvatar,
            // upload progress is ignored
            { },
            { toast("视频上传失败:$it") },
            {
                SingleButtonTipsDialogFragment.newInstance(
                    "个性视频上传成功，请等待审核", "我知道了"
                ).also {
                    // The dialog's only button just dismisses it.
                    it.setActionListener { dialogFragment -> dialogFragment.dismiss() }
                    it.show(activity.supportFragmentManager, "dialog")
                }
            },
            { _, ossFilePath -> activity.ossVideoPath = ossFilePath }
        )
    }
}
