/*
 * Applies one page of blacklist entries to the activity's adapter and ends the matching pull
 * gesture.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.BlackData

/**
 * 黑名单列表回调
 */
internal class BlackListActivityInitRequestDataSuccessClosure(private val activity: BlackListActivity) : (List<BlackData>) -> Unit {
    override fun invoke(it: List<BlackData>) {
        // page is read when the reply arrives, so it must still equal the requested page. Page 1
        // replaces the list and ends the refresh; any other page appends and ends load-more.
        if (activity.page == 1) {
            activity.blackAdapter.setList(it)
            activity.mBinding.smartRefresh.finishRefresh()
        } else {
            activity.blackAdapter.addData(it)
            activity.mBinding.smartRefresh.finishLoadMore()
        }
    }
}
