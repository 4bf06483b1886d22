/*
 * Shows system notices (`msgType` 500) as a paged list, ten per request. The `page` counter links
 * the refresh and load-more callbacks to the request. Refresh resets it to 1 and re-enables
 * load-more, and load-more increments it before requesting. The response either replaces or
 * extends the list, and a page shorter than ten disables further loading. Tapping a notice opens
 * the detail screen with that notice's title and content.
 */
package com.project.yaonight.message

import android.content.Context
import android.content.Intent
import android.text.Html
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivitySystemMessageBinding
import com.project.yaonight.entity.MessageDetailData
import com.project.yaonight.entity.MessageListData
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class SystemMessageActivity : BaseActivity<ActivitySystemMessageBinding>(),
    OnRefreshLoadMoreListener {

    companion object {
        fun launcher(context: Context?) {
            context?.startActivity(Intent(context, SystemMessageActivity::class.java))
        }
    }

    /**
     * The 1-based page sent as `px`. It is always changed before `initRequestData` runs, and it is
     * rolled back when a request for a later page fails.
     */
    private var page = 1

    // 适配器
    private val messageDetailAdapter = MessageDetailAdapter()

    override fun setStatusBar() {
        super.setStatusBar()
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivitySystemMessageBinding.initView() {
        titleBar.toolBar.apply {
            setNavigationIcon(R.drawable.ic_back_black)
            setNavigationOnClickListener { finish() }
        }
        titleBar.tvTitle.text = "系统通知"
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            val decoration = this@SystemMessageActivity.dividerBuilder().asSpace().size(16, 1).build()
            decoration.addTo(this)
            adapter = messageDetailAdapter
        }
        smartRefresh.setOnRefreshLoadMoreListener(this@SystemMessageActivity)
        messageDetailAdapter.setOnItemClickListener { _, _, position ->
            val itemData = messageDetailAdapter.data[position]
            // Only the tapped record's title and content are passed on; the detail screen receives
            // nothing else.
            MessageDetailActivity.launcher(this@SystemMessageActivity,itemData.title,itemData.content)
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        lifecycleScope.launch {
            // Form POST: `px` is the page number and `pz` is the page size. The size of 10 must
            // match the end-of-data check below.
            RxHttp.postForm(NetBaseUrlConstant.get_user_sysMsg)
                .add("msgType", "500")
                .add("px", page)
                .add("pz", 10)
                .toParser(object : ResponseParser<MessageListData>() {})
                .awaitResult { entity ->
                    val list = entity.records
                    // Page 1 replaces the list (first load or refresh), and later pages are
                    // appended. The matching finish call stops whichever indicator started the
                    // request.
                    if (page == 1) {
                        messageDetailAdapter.setNewInstance(list.toMutableList())
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        messageDetailAdapter.addData(list)
                        mBinding.smartRefresh.finishLoadMore()
                    }
                    // A short page means the server has no more data. For example, 7 records on
                    // page 3 turn load-more off until the next refresh re-enables it.
                    if (entity.records.size < 10) {
                        mBinding.smartRefresh.setEnableLoadMore(false)
                    }
                }
                .onFailure {
                    it.show()
                    // Both indicators are finished because the failure path does not know which
                    // gesture started the request.
                    mBinding.smartRefresh.finishRefresh()
                    mBinding.smartRefresh.finishLoadMore()
                    // Undoes the increment from `onLoadMore`, so a retry asks for the same page
                    // again. For example, if page 3 fails, `page` goes back to 2 and the next
                    // load-more requests 3 again. Page 1 is never decremented.
                    if (page > 1) page--
                }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Re-enabled here because an earlier short page may have disabled it.
        mBinding.smartRefresh.setEnableLoadMore(true)
        initRequestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request so `initRequestData` sends the next page number.
        page++
        initRequestData()
    }

    inner class MessageDetailAdapter :
        BaseQuickAdapter<MessageDetailData, BaseViewHolder>(R.layout.item_system_message) {
        override fun convert(holder: BaseViewHolder, item: MessageDetailData) {
            // The time string is shown exactly as received. The title is fixed for every row,
            // whatever the record's own title is.
            holder.setText(R.id.tv_time, item.create_time)
            holder.setText(R.id.tv_title, "系统通知")
            holder.setText(R.id.tv_message, Html.fromHtml(item.content))
        }

    }

}
