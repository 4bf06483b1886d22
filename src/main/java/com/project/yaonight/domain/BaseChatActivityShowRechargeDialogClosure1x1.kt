/*
 * Toasts a success message only when true is passed; false does nothing.
 */
package com.project.yaonight.domain

import com.bralaro.androidbaseframemvvm.base.utils.toast

/**
 * 支付弹窗结果回调
 */
object BaseChatActivityShowRechargeDialogClosure1x1 : (Boolean) -> Unit {
    override fun invoke(paySuccess: Boolean) {
        if (paySuccess) {
            "支付成功".toast()
        }
    }
}
