/*
 * Success callback that fills the dynamic preview on the profile from a DynamicData page, or
 * switches to an empty-state label.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.DynamicData
import com.bralaro.androidbaseframemvvm.base.ktx.setDrawableEnd
import com.bralaro.androidbaseframemvvm.base.ktx.visible

internal class UserHomeActivityDynamicListSuccessClosure(private val activity: UserHomeActivity) :
    (DynamicData) -> Unit {
    override fun invoke(value: DynamicData) {
        // With no records the recycler view is left as it was, and only the label text and its end
        // drawable change.
        if (value.records.isEmpty()) {
            activity.mBinding.tvDynamicMore.text = "TA还没有发布动态哦~"
            activity.mBinding.tvDynamicMore.setDrawableEnd(null)
        } else {
            activity.mBinding.recyclerViewDynamic.visible()
            // Only the first three records are shown, e.g. 10 records give 3 items and 2 records
            // give 2.
            activity.dynamicAdapter.setNewInstance(value.records.take(3).toMutableList())
        }
    }
}
