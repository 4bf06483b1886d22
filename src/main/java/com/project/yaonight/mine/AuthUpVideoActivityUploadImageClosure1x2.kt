package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.toast

object AuthUpVideoActivityUploadImageClosure1x2 : (String) -> Unit {
    override fun invoke(it: String) {
        toast("视频上传失败:$it")
    }
}
