/*
 * Singleton no-argument upload handler whose only effect is a single toast.
 */
package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.toast

// 认证视频上传完成
internal object AuthUpVideoActivityUploadImageStartClosure : () -> Unit {
    override fun invoke() {
        toast("视频上传完成")
    }
}
