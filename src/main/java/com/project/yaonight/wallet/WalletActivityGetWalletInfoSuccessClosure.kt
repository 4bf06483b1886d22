/*
 * Shows the wallet balance in tvBalance, using the value's toString form.
 */
package com.project.yaonight.wallet

import com.project.yaonight.entity.WalletInfo

class WalletActivityGetWalletInfoSuccessClosure(private val activity: WalletActivity) : (WalletInfo) -> Unit {
    override fun invoke(it: WalletInfo) {
        activity.mBinding.tvBalance.text = it.balance.toString()
    }
}
