/*
 * Handles a payment result, toasting success when true and doing nothing when false.
 */
package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.toast

/**
 * 支付结果
 */
internal object OpenVipActivityShowRechargeDialogClosure1x1 : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            toast("支付成功")
        }
    }
}
