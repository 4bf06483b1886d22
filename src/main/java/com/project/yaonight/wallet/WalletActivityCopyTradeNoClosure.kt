/*
 * Click handler for a wallet row. It ignores the view, copies the item's trade_no to the clipboard
 * and confirms with a toast.
 */
package com.project.yaonight.wallet

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.project.yaonight.entity.WalletDetailItem
import com.bralaro.androidbaseframemvvm.base.utils.toast

// 复制订单号
class WalletActivityCopyTradeNoClosure(private val item: WalletDetailItem) : (View) -> Unit {
    override fun invoke(view: View) {
        ClipboardUtils.copyText(item.trade_no)
        toast("已复制")
    }
}
