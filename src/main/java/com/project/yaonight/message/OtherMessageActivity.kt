/*
 * Shows a paged list of system messages of one type, loaded by a form POST to get_user_sysMsg ten
 * records at a time. launcher puts a title and message type in the Intent, and lazy properties
 * read them back on first use. Pull-to-refresh resets page to 1 and load-more increments it, and
 * both then call initRequestData. The response replaces the list on page 1, otherwise appends it,
 * and turns load-more off when a page comes back short; on failure both spinners stop and page is
 * rolled back. Tapping a row opens UserHomeActivity for that row's relation_user_id.
 */
package com.project.yaonight.message

import android.content.Context
import android.content.Intent
import android.text.Html
import android.util.TypedValue
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityOtherMessageBinding
import com.project.yaonight.entity.MessageDetailData
import com.project.yaonight.entity.MessageListData
import com.project.yaonight.mine.UserHomeActivity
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

/**
 * @Description: 系统消息列表
 */
class OtherMessageActivity : BaseActivity<ActivityOtherMessageBinding>(),
    OnRefreshLoadMoreListener {

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE_TYPE = "messageType"

        /**
         * Does nothing when context is null; the extra keys must match the ones pageTitle and
         * msgType read.
         */
        fun launcher(context: Context?, title: String, messageType: Int) {
            if (context != null) {
                val intent = Intent(context, OtherMessageActivity::class.java)
                intent.putExtra(TITLE, title)
                intent.putExtra(MESSAGE_TYPE, messageType)
                context.startActivity(intent)
            }
        }
    }

    private val pageTitle: String by lazy { intent?.getStringExtra(TITLE) ?: "" }
    /**
     * When the extra is absent the type falls back to 0, and that 0 is what gets sent as msgType.
     */
    private val msgType: Int by lazy { intent?.getIntExtra(MESSAGE_TYPE, 0) ?: 0 }
    /**
     * 1-based page shared by onRefresh, onLoadMore and the response handler, which reads it when
     * the reply arrives to choose between replace and append.
     */
    private var page = 1 // 初始页码
    private val messageDetailAdapter = MessageDetailAdapter()

    override fun setStatusBar() {
        super.setStatusBar()
        // Light mode asks for dark status bar icons so they stay visible on a light title bar.
        BarUtils.setStatusBarLightMode(this@OtherMessageActivity, true)
    }

    override fun ActivityOtherMessageBinding.initView() {
        titleBar.toolBar.run {
            setNavigationIcon(R.drawable.ic_back_black)
            setNavigationOnClickListener {
                finish()
            }
        }
        titleBar.tvTitle.text = pageTitle
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // A 1 dp divider between rows, inset 16 dp at the start and end.
            val divider = this@OtherMessageActivity.dividerBuilder()
                .size(1, TypedValue.COMPLEX_UNIT_DIP)
                .color(ColorUtils.getColor(R.color.c_1a999999))
                .insets(
                    SizeUtils.dp2px(16f),
                    SizeUtils.dp2px(16f)
                )
                .build()
            divider.addTo(this)
            adapter = messageDetailAdapter
        }

        smartRefresh.setOnRefreshLoadMoreListener(this@OtherMessageActivity)

        messageDetailAdapter.setOnItemClickListener { _, _, position ->
            messageDetailAdapter.data[position].run {
                UserHomeActivity.launcher(this@OtherMessageActivity, this.relation_user_id, 0)
            }
        }
    }

    /**
     * 下拉刷新-直接调用请求
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // A short page may have disabled load-more earlier; a refresh starts over from page 1, so
        // it is switched back on.
        mBinding.smartRefresh.setEnableLoadMore(true) //不管什么情况，下拉刷新允许上拉加载更多
        initRequestData()
    }

    /**
     * 上拉加载更多
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is raised before the request; the failure branch lowers it again so the same page
        // is requested on the next attempt.
        page++
        initRequestData()
    }

    override fun initRequestData() {
        super.initRequestData()
        lifecycleScope.launch {
            // px carries the page number and pz the page size; the 10 here must match the
            // short-page check below, or load-more stops too early or too late.
            RxHttp
                .postForm(NetBaseUrlConstant.get_user_sysMsg)
                .add("msgType", msgType)
                .add("px", page)
                .add("pz", 10)
                .toParser<MessageListData>(object : ResponseParser<MessageListData>() {})
                .awaitResult {
                    // Example: refresh gives page 1 and the list is replaced; a third page
                    // returning 4 records is appended, and since 4 < 10 load-more is disabled.
                    if (page == 1) {
                        messageDetailAdapter.setNewInstance(it.records.toMutableList())
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        messageDetailAdapter.addData(it.records)
                        mBinding.smartRefresh.finishLoadMore()
                    }
                    // 不足一页时关闭加载更多
                    if (it.records.size < 10) {
                        mBinding.smartRefresh.setEnableLoadMore(false)
                    }
                }.onFailure {
                    // Both finish calls run because this handler does not know whether a refresh
                    // or a load-more started the request.
                    it.show()
                    mBinding.smartRefresh.finishRefresh()
                    mBinding.smartRefresh.finishLoadMore()
                    // Example: load-more moves page from 2 to 3 and fails, so page returns to 2
                    // and the next load-more asks for page 3 again; page 1 is never lowered.
                    if (page > 1) page--
                }
        }
    }

    private inner class MessageDetailAdapter :
        BaseQuickAdapter<MessageDetailData, BaseViewHolder>(R.layout.item_other_meesage) {
        override fun convert(holder: BaseViewHolder, item: MessageDetailData) {
            holder.run {
                setText(R.id.tv_time, item.create_time)
                // Html.fromHtml turns the content markup into styled text instead of showing the
                // raw tags.
                setText(R.id.tv_content,Html.fromHtml(item.content))
                getView<ImageView>(R.id.iv_avatar).run {
                    // Coil loads the avatar URL and crops it to a circle.
                    this.load(item.avatar) {
                        transformations(CircleCropTransformation())
                    }
                }
            }
        }
    }
}
