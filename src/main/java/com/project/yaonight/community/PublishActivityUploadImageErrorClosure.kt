/*
 * Upload failure callback that shows the error message after a fixed prefix in a toast.
 */
package com.project.yaonight.community

import com.bralaro.androidbaseframemvvm.base.utils.toast

object PublishActivityUploadImageErrorClosure : (String) -> Unit {
    override fun invoke(it: String) {
        toast("上传失败:$it")
    }
}
