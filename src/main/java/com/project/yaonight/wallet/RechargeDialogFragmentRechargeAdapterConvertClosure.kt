/*
 * Selects the tapped row in the recharge adapter and redraws both the old and the new selection.
 * For example, moving from 0 to 2 refreshes rows 0 and 2.
 */
package com.project.yaonight.wallet

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 选中充值套餐
 */
internal class RechargeDialogFragmentRechargeAdapterConvertClosure(
    private val adapter: RechargeDialogFragment.RechargeAdapter,
    private val holder: BaseViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        val old = adapter.select
        adapter.select = holder.layoutPosition
        adapter.notifyItemChanged(old)
        adapter.notifyItemChanged(adapter.select)
    }
}
