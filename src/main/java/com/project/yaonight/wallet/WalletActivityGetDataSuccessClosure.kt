/*
 * Applies one page of wallet detail rows to the list's adapter, choosing replace or append from
 * the activity's page, and turns load-more off when a page is short.
 */
package com.project.yaonight.wallet

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.project.yaonight.entity.WalletDetailItem

/**
 * 钱袋明细列表回调
 */
class WalletActivityGetDataSuccessClosure(private val activity: WalletActivity) : (List<WalletDetailItem>) -> Unit {
    override fun invoke(it: List<WalletDetailItem>) {
        // walletAdapter 是私有的，从列表取
        @Suppress("UNCHECKED_CAST")
        val adapter = activity.mBinding.recyclerView.adapter as BaseQuickAdapter<WalletDetailItem, BaseViewHolder>
        // The cast above is unchecked, so the list must hold a BaseQuickAdapter of
        // WalletDetailItem. Page 1 replaces the rows; later pages append.
        if (activity.page == 1) {
            adapter.setList(it)
            activity.mBinding.smartRefresh.finishRefresh()
        } else {
            adapter.addData(it)
            activity.mBinding.smartRefresh.finishLoadMore()
        }
        // Fewer than 10 rows marks the last page. A page of 7 rows disables load-more; exactly 10
        // keeps it on, and the next, empty page then disables it.
        if (it.size < 10) {
            activity.mBinding.smartRefresh.setEnableLoadMore(false)
        }
    }
}
