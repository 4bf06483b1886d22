/*
 * Shows a paged, pull-to-refresh list of blacklisted members, where each row can be removed from
 * the blacklist or opened as that user's home page. Refresh resets page to 1 and load-more
 * increments it, and both then call initRequestData, which posts the page with a size of 10. The
 * success handler is a separate closure that receives this activity, while the failure path here
 * ends the spinner and rolls the page back. Removing a row posts the member id and drops the
 * matching row once the server succeeds.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityBlackListBinding
import com.project.yaonight.entity.BlackData
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.utils.toast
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

class BlackListActivity: BaseActivity<ActivityBlackListBinding>(),OnRefreshLoadMoreListener {

    companion object {
        /**
         * A null context is ignored, so nothing is started.
         */
        fun launcher(context: Context?) {
            context?.run {
                startActivity(Intent(context, BlackListActivity::class.java))
            }
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityBlackListBinding.initView() {
        titleBar.tvTitle.text = "黑名单"
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_black)
        titleBar.toolBar.setNavigationOnClickListener {
            finish()
        }

        // This activity handles both pull-down refresh and pull-up load-more.
        smartRefresh.setOnRefreshLoadMoreListener(this@BlackListActivity)

        recyclerView.run {
            val manager = LinearLayoutManager(this.context)
            layoutManager = manager

            // Dividers are 1 pixel thick and inset by 78dp and 16dp at their two ends.
            val horizontalDivider =
                this.context.dividerBuilder().size(1, 1).insets(dp2px(78f), dp2px(16f))
                    .build()
            horizontalDivider.addTo(this)

            setHasFixedSize(true)

            adapter = blackAdapter

            // tv_remove is the only child view registered (see the adapter's init), so this fires
            // only for the remove button.
            blackAdapter.setOnItemChildClickListener { adapter, view, position ->
                black(blackAdapter.data[position].member_id, position)
            }
            blackAdapter.setOnItemClickListener { adapter, view, position ->
                val item = blackAdapter.data[position]
                UserHomeActivity.launcher(this@BlackListActivity, item.member_id, 0)
            }
        }

    }

    /**
     * 1-based page index sent as "px"; it is shared by refresh, load-more and the failure
     * rollback.
     */
    internal var page = 1

    private fun black(memberId: Int, position: Int) {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.black_action)
                .add("member_id", memberId)
                .toParser(object : ResponseParser<String>() {}).awaitResult {
                    toast("已取消拉黑")
                    // The row is looked up by member id when the response arrives, so the removed
                    // row is the one for this member even if rows shifted since the click.
                    blackAdapter.data.find { it.member_id == memberId }?.let { blackAdapter.remove(it) }
                }.onFailure {
                    it.show()
                }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Load-more is re-enabled in case it was switched off for an earlier list.
        page = 1
        mBinding.smartRefresh.setEnableLoadMore(true)
        initRequestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        initRequestData()
    }

    override fun initRequestData() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.black_list)
                .add("px", page)
                .add("pz", 10)
                .toParser(BlackListActivityInitRequestDataParser())
                .awaitResult(BlackListActivityInitRequestDataSuccessClosure(this@BlackListActivity))
                .onFailure {
                    it.show()
                    // A failed first page only stops the refresh spinner. A failed later page
                    // stops load-more and steps page back, for example from 3 to 2, so the next
                    // load-more asks for page 3 again.
                    if (page == 1) {
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        mBinding.smartRefresh.finishLoadMore()
                        page--
                    }
                }
        }
    }

    /**
     * Created when the activity is constructed, so it already exists when initView assigns it to
     * the RecyclerView.
     */
    internal val blackAdapter = BlackAdapter()

    internal inner class BlackAdapter: BaseQuickAdapter<BlackData, BaseViewHolder>(R.layout.item_black_list) {
        init {
            addChildClickViewIds(R.id.tv_remove)
        }
        override fun convert(holder: BaseViewHolder, item: BlackData) {
            // Coil loads the avatar URL and crops it to a circle.
            holder.getView<ImageView>(R.id.iv_avatar).load(item.avatar) {
                transformations(CircleCropTransformation())
            }
            holder.setText(R.id.tv_name, item.nickname)
        }
    }

}
