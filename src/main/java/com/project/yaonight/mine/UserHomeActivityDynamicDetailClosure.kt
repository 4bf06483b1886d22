/*
 * Click handler that opens DynamicDetailActivity for one dynamic item, using the adapter's context
 * plus the item's id and memberId.
 */
package com.project.yaonight.mine

import android.view.View
import com.project.yaonight.community.DynamicDetailActivity
import com.project.yaonight.entity.DynamicItem

internal class UserHomeActivityDynamicDetailClosure(
    private val adapter: UserHomeActivity.DynamicAdapter,
    private val item: DynamicItem
) : (View) -> Unit {
    override fun invoke(it: View) {
        DynamicDetailActivity.launcher(adapter.context, item.id, item.memberId, -1)
    }
}
