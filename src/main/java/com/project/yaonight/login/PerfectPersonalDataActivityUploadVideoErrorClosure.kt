/*
 * Shows a toast with the failure message when a video upload fails.
 */
package com.project.yaonight.login

import com.bralaro.androidbaseframemvvm.base.utils.toast

object PerfectPersonalDataActivityUploadVideoErrorClosure : (String) -> Unit {
    override fun invoke(it: String) {
        toast("视频上传失败:$it")
    }
}
