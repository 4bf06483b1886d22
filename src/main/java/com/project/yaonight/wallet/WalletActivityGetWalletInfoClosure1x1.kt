package com.project.yaonight.wallet

import com.project.yaonight.entity.WalletInfo

class WalletActivityGetWalletInfoClosure1x1(private val activity: WalletActivity) : (WalletInfo) -> Unit {
    override fun invoke(it: WalletInfo) {
        activity.mBinding.tvBalance.text = it.balance.toString()
    }
}
