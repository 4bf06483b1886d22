/*
 * Shows a toast saying the video upload has completed when invoked.
 */
package com.project.yaonight.login

import com.bralaro.androidbaseframemvvm.base.utils.toast

object PerfectPersonalDataActivityUploadVideoStartClosure : () -> Unit {
    override fun invoke() {
        toast("视频上传完成")
    }
}
