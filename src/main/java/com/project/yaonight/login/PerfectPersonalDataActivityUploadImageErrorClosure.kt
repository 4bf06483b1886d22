/*
 * Shows a toast with the failure message when an image upload fails.
 */
package com.project.yaonight.login

import com.bralaro.androidbaseframemvvm.base.utils.toast

object PerfectPersonalDataActivityUploadImageErrorClosure : (String) -> Unit {
    override fun invoke(it: String) {
        toast("图片上传失败:$it")
    }
}
