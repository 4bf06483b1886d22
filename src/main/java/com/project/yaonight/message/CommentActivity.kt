/*
 * Shows the comment notifications as a paged list with pull-to-refresh and load-more, and opens
 * the matching post when a row is tapped. The activity is its own refresh listener: onRefresh
 * resets the page to 1 and onLoadMore advances it, and both then call initRequestData.
 * initRequestData posts a form request for that page with a page size of 10. It replaces or
 * appends the adapter data depending on the page and turns load-more off once a short page
 * arrives. The mutable page field is the state these three methods share, and the failure path
 * rolls it back.
 */
package com.project.yaonight.message

import android.content.Context
import android.content.Intent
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
import com.project.yaonight.community.DynamicDetailActivity
import com.project.yaonight.databinding.ActivityCommentBinding
import com.project.yaonight.entity.MessageDetailData
import com.project.yaonight.entity.MessageListData
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

class CommentActivity : BaseActivity<ActivityCommentBinding>(), OnRefreshLoadMoreListener {
    companion object {
        fun launcher(context: Context?) {
            context?.run {
                val intent = Intent(context, CommentActivity::class.java)
                context.startActivity(intent)
            }
        }
    }


    /**
     * One-based page number sent as "px", and read again in the response handler to choose between
     * replace and append.
     */
    private var page = 1


    override fun setStatusBar() {
        super.setStatusBar()
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityCommentBinding.initView() {
        titleBar.toolBar.run {
            setNavigationIcon(R.drawable.ic_back_black)
            setNavigationOnClickListener {
                finish()
            }
        }
        titleBar.tvTitle.text = "有人评论"
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            val decoration = this@CommentActivity.dividerBuilder()
                .size(1, 1)
                .color(ColorUtils.getColor(R.color.c_1a999999))
                .insets(SizeUtils.dp2px(16f), SizeUtils.dp2px(16f))
                .build()
            decoration.addTo(this)
            adapter = messageDetailAdapter
        }
        smartRefresh.setOnRefreshLoadMoreListener(this@CommentActivity)

        // Looks up the tapped row's data and passes its detail_id, relation_user_id and list
        // position to the detail screen.
        messageDetailAdapter.setOnItemClickListener { adapter, view, position ->
            messageDetailAdapter.data[position].run {
                DynamicDetailActivity.launcher(this@CommentActivity, detail_id, relation_user_id, position)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Load-more is turned back on here because an earlier short page may have turned it off,
        // and a fresh first page may have more after it.
        mBinding.smartRefresh.setEnableLoadMore(true)
        initRequestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advances the page before the request so the request asks for the next page, for example
        // page 2 becomes 3.
        page++
        initRequestData()
    }

    override fun initRequestData() {
        super.initRequestData()
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.get_user_sysMsg)
                .add("msgType", 600)
                .add("px", page)
                .add("pz", 10)
                .toResponse<MessageListData>()
                .awaitResult {
                    val records = it.records
                    // Page 1 replaces the whole list and ends the refresh animation. Any later
                    // page appends to the existing rows and ends the load-more animation instead.
                    if (page == 1) {
                        messageDetailAdapter.setNewInstance(records.toMutableList())
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        messageDetailAdapter.addData(records)
                        mBinding.smartRefresh.finishLoadMore()
                    }
                    // fewer than a full page means there is nothing more to load
                    if (it.records.size < 10) {
                        mBinding.smartRefresh.setEnableLoadMore(false)
                    }
                }.onFailure {
                    it.show()
                    // The failed request may have come from either gesture, so both animations are
                    // stopped rather than tracking which one was running.
                    mBinding.smartRefresh.finishRefresh()
                    mBinding.smartRefresh.finishLoadMore()
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again. If a load of page 3 fails, page drops back to 2 and the
                    // next onLoadMore requests page 3 again. A failed page 1 stays at 1.
                    if (page > 1) page--
                }
        }
    }


    private val messageDetailAdapter = MessageDetailAdapter()

    /**
     * An inner class, so it can be created in this activity's property initializer. It binds each
     * item's nickname, time, title and circle-cropped avatar to the row layout.
     */
    inner class MessageDetailAdapter :
        BaseQuickAdapter<MessageDetailData, BaseViewHolder>(R.layout.item_comment_meesage) {
        override fun convert(holder: BaseViewHolder, item: MessageDetailData) {
            holder.setText(R.id.tv_name, item.nickname)
            holder.setText(R.id.tv_time, item.create_time)
            holder.setText(R.id.tv_content, item.title)
            holder.getView<ImageView>(R.id.iv_avatar).run {
                load(item.avatar) {
                    transformations(CircleCropTransformation())
                }
            }
        }
    }
}
