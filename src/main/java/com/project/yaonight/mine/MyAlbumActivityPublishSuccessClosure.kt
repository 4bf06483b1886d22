/*
 * Success handler that resets the album screen's paging state and reloads it.
 */
package com.project.yaonight.mine

import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralaro.androidbaseframemvvm.base.utils.toast

/**
 * 相册上传成功：清空待传列表，刷新相册并通知"我的"
 */
internal class MyAlbumActivityPublishSuccessClosure(private val activity: MyAlbumActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        toast(it)
        activity.uploadList.clear()
        // page is reset to 1 and load-more is re-enabled before initRequestData, so the reload
        // starts again from the first page. Other listeners hear about it on the literal myAlbum
        // channel.
        activity.page = 1
        activity.mBinding.smartRefresh.setEnableLoadMore(true)
        activity.initRequestData()
        LiveEventBus.get<Boolean>("myAlbum").post(true)
    }
}
