/*
 * Feedback screen. The confirm button posts the typed text as content to feed_back inside
 * lifecycleScope. On success it toasts the server's message and closes. On failure it shows the
 * error through show() and keeps the text so the user can send again.
 */
package com.project.yaonight.setting

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityFeedBackBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

/**
 * @Description 意见反馈
 */
class FeedBackActivity : BaseActivity<ActivityFeedBackBinding>() {

    companion object {
        fun launcher(context: Context?) {
            context?.startActivity(Intent(context, FeedBackActivity::class.java))
        }
    }

    override fun ActivityFeedBackBinding.initView() {
        titleBar.tvTitle.text = "意见反馈"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener { finish() }
        tvSure.setOnDebouncedClickListener { feedBack() }
    }

    private fun feedBack() {
        val content = mBinding.editContent.text.toString()
        // Only an empty field is refused. The text is sent untrimmed, so a field holding only
        // spaces still goes to the server.
        if (content.isEmpty()) {
            toast("请输入反馈内容")
            return
        }
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed before
        // the response arrives.
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.feed_back)
                .add("content", content)
                .toResponse<String>()
                .awaitResult {
                    toast(it)
                    finish()
                }
                .onFailure { it.show() }
        }
    }
}
