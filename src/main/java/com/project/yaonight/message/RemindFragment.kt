/*
 * Shows one summary row per message category, loaded in a single form POST with no paging
 * parameters. Pull-to-refresh repeats that request and replaces the whole list. Each row's icon
 * and title come from its `msg_type`. Tapping a row opens a screen chosen by that same type:
 * comments, system notices, or a generic screen that is given the type and a title.
 */
package com.project.yaonight.message

import android.os.Bundle
import android.text.Html
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentRemindBinding
import com.project.yaonight.entity.RemindData
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class RemindFragment : BaseFragment<FragmentRemindBinding>(), OnRefreshLoadMoreListener {

    /**
     * Created together with the fragment instance, not the view, so the same adapter is reattached
     * each time `initView` runs.
     */
    private val remindAdapter = RemindAdapter()

    companion object {
        @JvmStatic
        fun newInstance() = RemindFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }


    override fun FragmentRemindBinding.initView() {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = remindAdapter
        }
        smartRefresh.apply {
            setOnRefreshLoadMoreListener(this@RemindFragment)
            // Load-more is switched off because the request fetches the whole list at once, so
            // only `onRefresh` ever fires.
            setEnableLoadMore(false)
        }
        // msg_type: 500 system notice, 600 comment, 800 like, 1000 follow
        remindAdapter.setOnItemClickListener { _, _, position ->
            val itemData = remindAdapter.data[position]
            // Types 600 and 500 have their own screens. Every other value, including 800, 1000 and
            // unknown ones, goes to the generic screen. For example, 800 opens it with the 800
            // title from `getMsgTypeTitle` and type 800.
            when (itemData.msg_type) {
                600 -> CommentActivity.launcher(activity)
                500 -> SystemMessageActivity.launcher(activity)
                else -> OtherMessageActivity.launcher(
                    activity,
                    getMsgTypeTitle(itemData.msg_type),
                    itemData.msg_type
                )
            }
        }
    }

    override fun initRequestData() {
        // Tied to the view lifecycle, so the coroutine is cancelled when the view is destroyed and
        // never touches `mBinding` afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.get_system_msg)
                .toParser(object : ResponseParser<List<RemindData>>() {})
                .awaitResult {
                    // Replaces the list outright, since there is no paging. `finishRefresh` runs
                    // on both the success and failure paths so the refresh header never stays
                    // spinning.
                    remindAdapter.setNewInstance(it.toMutableList())
                    mBinding.smartRefresh.finishRefresh()
                }
                .onFailure {
                    it.show()
                    mBinding.smartRefresh.finishRefresh()
                }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initRequestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    inner class RemindAdapter : BaseQuickAdapter<RemindData, BaseViewHolder>(R.layout.item_remind) {
        override fun convert(holder: BaseViewHolder, item: RemindData) {
            // Unknown types fall back to the system-notice icon, and the title below falls back to
            // the system-notice title.
            holder.setImageResource(
                R.id.iv_icon, when (item.msg_type) {
                    500 -> R.drawable.ic_system_remind
                    800 -> R.drawable.ic_like_remind
                    600 -> R.drawable.ic_recomment_remind
                    1000 -> R.drawable.ic_follow_remind
                    else -> R.drawable.ic_system_remind
                }
            )
            holder.setText(
                R.id.tv_title, when (item.msg_type) {
                    500 -> "系统通知"
                    800 -> "有人点赞"
                    600 -> "有人评论"
                    1000 -> "有人关注"
                    else -> "系统通知"
                }
            )
            // The content is parsed as HTML, so any markup in the message is rendered as styled
            // text rather than shown as raw tags.
            holder.setText(R.id.tv_message, Html.fromHtml(item.content))
        }
    }

    /**
     * Uses the same mapping as the adapter's title. Its result becomes the title of the generic
     * screen.
     */
    private fun getMsgTypeTitle(msgType: Int): String {
        return when (msgType) {
            500 -> "系统通知"
            800 -> "有人点赞"
            600 -> "有人评论"
            1000 -> "有人关注"
            else -> "系统通知"
        }
    }

}
