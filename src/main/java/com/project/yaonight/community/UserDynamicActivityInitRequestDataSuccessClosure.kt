/*
 * Applies one page of results to the list. On page 1 it replaces the adapter data and ends the
 * refresh. On later pages it appends the data and ends the load-more.
 */
package com.project.yaonight.community

import com.project.yaonight.entity.DynamicData

/**
 * 用户动态列表回调
 */
internal class UserDynamicActivityInitRequestDataSuccessClosure(
    private val activity: UserDynamicActivity
) : (DynamicData) -> Unit {
    override fun invoke(value: DynamicData) {
        if (activity.page == 1) {
            activity.userDynamicAdapter.setNewInstance(value.records.toMutableList())
            activity.mBinding.smartRefresh.finishRefresh()
        } else {
            activity.userDynamicAdapter.addData(value.records)
            activity.mBinding.smartRefresh.finishLoadMore()
        }
        // 当前页为最后一页时关闭加载更多
        if (activity.page.toString() == value.pages) {
            activity.mBinding.smartRefresh.setEnableLoadMore(false)
        }
    }
}
