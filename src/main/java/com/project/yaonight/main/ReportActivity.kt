/*
 * Screen for a free-text report about a member. The caller supplies a type and a member id as
 * extras through launcher. initView wires the back arrow and the submit button. report validates
 * the text and posts type, member_id and content as a form, closing the screen only when the
 * server accepts it.
 */
package com.project.yaonight.main

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityReportBinding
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
 * @Description 匿名举报
 */
class ReportActivity : BaseActivity<ActivityReportBinding>() {

    companion object {
        private const val TYPE = "type"
        private const val MEMBER_ID = "member_id"

        /**
         * @param type 1 动态详情 2 用户主页 3 用户动态列表
         */
        fun launcher(context: Context?, type: Int, memberId: Int) {
            context?.startActivity(Intent(context, ReportActivity::class.java).apply {
                putExtra(TYPE, type)
                putExtra(MEMBER_ID, memberId)
            })
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityReportBinding.initView() {
        titleBar.tvTitle.text = "举报"
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_black)
        titleBar.toolBar.setNavigationOnClickListener { finish() }
        tvSure.setOnDebouncedClickListener { report() }
    }

    private fun report() {
        val content = mBinding.editContent.text.toString()
        // Only an empty string is rejected; text made only of spaces is sent as typed.
        if (content.isEmpty()) {
            toast("请输入举报内容")
            return
        }
        // Launched in lifecycleScope, so the request is cancelled if the activity is destroyed
        // before the reply arrives.
        lifecycleScope.launch {
            // Missing extras are sent as 0 for both type and member_id.
            RxHttp.postForm(NetBaseUrlConstant.report)
                .add("type", intent.getIntExtra(TYPE, 0))
                .add("member_id", intent.getIntExtra(MEMBER_ID, 0))
                .add("content", content)
                .toResponse<String>()
                .awaitResult {
                    // The server's message is shown before finishing. On failure the error is
                    // shown and the screen stays open for another try.
                    toast(it)
                    finish()
                }
                .onFailure { it.show() }
        }
    }
}
