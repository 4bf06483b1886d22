/*
 * Recharge-result callback that toasts a success message only when the flag is true.
 */
package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.toast

internal object UserHomeActivityShowRechargeDialogClosure1x1 : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess)
            toast("支付成功")
    }
}
