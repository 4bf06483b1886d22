/*
 * Success callback for one page of comments. It stops the load-more spinner, then replaces the
 * list on page 1 or appends the records on later pages.
 */
package com.project.yaonight.community

import com.project.yaonight.entity.DetailComment

internal class DynamicDetailActivityGetCommentSuccessClosure(
    private val activity: DynamicDetailActivity
) : (DetailComment) -> Unit {
    override fun invoke(it: DetailComment) {
        activity.mBinding.smartRefresh.finishLoadMore()
        if (activity.page == 1) {
            activity.commentAdapter.setNewInstance(it.records.toMutableList())
        } else {
            activity.commentAdapter.addData(it.records)
        }
        // When pages equals px, for example 3 and 3, load-more is turned off. This code never
        // turns it back on.
        if (it.pages == it.px) {
            activity.mBinding.smartRefresh.setEnableLoadMore(false)
        }
    }

}
