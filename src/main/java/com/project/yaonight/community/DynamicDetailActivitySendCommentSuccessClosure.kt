/*
 * Runs after a comment is posted. It shows the returned message first, then resets paging before
 * reloading.
 */
package com.project.yaonight.community

import com.blankj.utilcode.util.KeyboardUtils
import com.bralaro.androidbaseframemvvm.base.utils.toast

/**
 * 评论成功：清空输入框，重新加载详情和评论
 */
class DynamicDetailActivitySendCommentSuccessClosure(private val activity: DynamicDetailActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        toast(it)
        activity.mBinding.editText.setText("")
        KeyboardUtils.hideSoftInput(activity)
        // The page is reset and load-more is turned back on before the reload, so the reload
        // starts again from page 1 even if load-more had been switched off.
        activity.page = 1
        activity.mBinding.smartRefresh.setEnableLoadMore(true)
        activity.initRequestData()
    }
}
