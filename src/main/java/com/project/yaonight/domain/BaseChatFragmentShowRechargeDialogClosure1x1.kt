/*
 * Result callback that shows a payment-success toast only when its flag is true.
 */
package com.project.yaonight.domain

import com.bralaro.androidbaseframemvvm.base.utils.toast

object BaseChatFragmentShowRechargeDialogClosure1x1 : (Boolean) -> Unit {

    override fun invoke(isSelf: Boolean) {
        if (isSelf) {
            toast("支付成功")
        }
    }
}
