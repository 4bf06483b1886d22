/*
 * Fills the child fragment's list from one page of dynamic data. Page 1 replaces the adapter
 * contents and ends the refresh, while later pages are appended and end the load-more.
 */
package com.project.yaonight.community

import com.project.yaonight.entity.DynamicData

/**
 * Description：请求数据回调
 */
internal class CommunityChildFragmentRequestDataSuccessClosure(
    private val fragment: CommunityChildFragment
) : (DynamicData) -> Unit {
    override fun invoke(value: DynamicData) {
        if (fragment.page == 1) {
            fragment.communityChildAdapter.setNewInstance(value.records.toMutableList())
            fragment.mBinding.smartRefresh.finishRefresh()
        } else {
            fragment.communityChildAdapter.addData(value.records)
            fragment.mBinding.smartRefresh.finishLoadMore()
        }
        // 当前页为最后一页时关闭加载更多
        if (fragment.page.toString() == value.pages) {
            fragment.mBinding.smartRefresh.setEnableLoadMore(false)
        }
    }
}
