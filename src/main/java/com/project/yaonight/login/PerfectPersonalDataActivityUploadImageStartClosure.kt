/*
 * Shows a toast saying the image upload has completed when invoked.
 */
package com.project.yaonight.login

import com.bralaro.androidbaseframemvvm.base.utils.toast

object PerfectPersonalDataActivityUploadImageStartClosure : () -> Unit {
    override fun invoke() {
        toast("图片上传完成")
    }
}
