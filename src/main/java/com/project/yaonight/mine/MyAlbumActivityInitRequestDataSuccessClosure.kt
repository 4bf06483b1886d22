/*
 * Applies one page of album results to MyAlbumActivity. It records the photo status, then replaces
 * or appends adapter items and closes the matching refresh or load-more indicator.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.MyAlbumData

internal class MyAlbumActivityInitRequestDataSuccessClosure(
    private val activity: MyAlbumActivity
) : (MyAlbumData) -> Unit {

    override fun invoke(it: MyAlbumData) {
        activity.status = it.status_photo
        if (activity.page == 1) {
            activity.albumAdapter.setNewInstance(it.res.toMutableList())
            activity.mBinding.smartRefresh.finishRefresh()
        } else {
            activity.albumAdapter.addData(it.res)
            activity.mBinding.smartRefresh.finishLoadMore()
        }
        // With page 3 and num_page 3, load-more is switched off.
        if (activity.page >= it.page.num_page) {
            activity.mBinding.smartRefresh.setEnableLoadMore(false)
        }

    }
}
