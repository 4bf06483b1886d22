/*
 * Replaces the recharge adapter's data with a mutable copy of the loaded package list.
 */
package com.project.yaonight.wallet

import com.project.yaonight.entity.RechargeData

class RechargeDialogFragmentInitDataClosure1x1(private val fragment: RechargeDialogFragment) : (List<RechargeData>) -> Unit {
    override fun invoke(it: List<RechargeData>) {
        fragment.rechargeAdapter.setNewInstance(it.toMutableList())
    }
}
