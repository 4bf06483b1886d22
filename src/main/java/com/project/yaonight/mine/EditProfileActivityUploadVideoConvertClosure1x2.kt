package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.toast

object EditProfileActivityUploadVideoConvertClosure1x2 : (String) -> Unit {
    override operator fun invoke(message: String) {
        toast(message)
    }
}
