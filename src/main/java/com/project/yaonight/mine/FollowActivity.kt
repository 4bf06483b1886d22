/*
 * Shows a paged list of followed users with pull-to-refresh and load-more, and lets the user open
 * a profile or toggle following on each row. initView wires the refresh layout, the list and the
 * click handlers. onRefresh and onLoadMore change the shared page counter, and both then call
 * initRequestData, which replaces the list for page 1 and appends for later pages. The follow
 * toggle posts to the server and, only on success, flips the item's follow flag and redraws that
 * row, whose button style convert derives from the flag.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityFollowBinding
import com.project.yaonight.entity.FollowData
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

class FollowActivity : BaseActivity<ActivityFollowBinding>(), OnRefreshLoadMoreListener {

    companion object {
        /**
         * A null context is ignored, so nothing opens.
         */
        fun launcher(context: Context?) {
            context?.let {
                val intent = Intent(it, FollowActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    /**
     * One adapter instance is shared by initView, follow and initRequestData, and its data list is
     * what click positions index into.
     */
    private val followAdapter = FollowAdapter()

    /**
     * One-based page number sent as px. Refresh resets it to 1, load-more increments it, and a
     * failed load-more rolls it back so a retry asks for the same page again.
     */
    private var page = 1

    override fun setStatusBar() {
        super.setStatusBar()
        // Light mode gives dark status bar icons, which suit a light title bar.
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityFollowBinding.initView() {
        titleBar.tvTitle.text = "我的关注"
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_black)
        titleBar.toolBar.setNavigationOnClickListener {
            finish()
        }
        // The activity handles both the refresh gesture and the load-more gesture.
        smartRefresh.setOnRefreshLoadMoreListener(this@FollowActivity)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            context.dividerBuilder()
                .size(1, TypedValue.COMPLEX_UNIT_DIP)
                .color(Color.parseColor("#4D999999"))
                .build().addTo(this)
            setHasFixedSize(true)
            adapter = followAdapter
        }
        followAdapter.setOnItemClickListener { _, _, position ->
            val data = followAdapter.data[position]
            UserHomeActivity.launcher(
                this@FollowActivity, data.member_id, 0
            )
        }
        // Only tv_follow is registered as a child click view in the adapter's init, so this fires
        // just for the follow button.
        followAdapter.setOnItemChildClickListener { _, _, position ->
            follow(
                followAdapter.data[position], position
            )
        }
    }

    /**
     * Local state changes only after the server accepts the toggle. On failure the error is shown
     * and the row keeps its old look.
     */
    private fun follow(followData: FollowData, position: Int) {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.follow)
                .add("member_id", followData.member_id)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    it.toast()
                    followData.apply {
                        // "2" means followed, as convert reads it. "2" becomes "1", and any other
                        // value becomes "2".
                        follow = if (follow == "2") "1" else "2"
                    }
                    followAdapter.notifyItemChanged(position)
                }
                .onFailure { it.show() }
        }
    }

    inner class FollowAdapter :
        BaseQuickAdapter<FollowData, BaseViewHolder>(R.layout.item_follow) {
        init {
            addChildClickViewIds(R.id.tv_follow)
        }

        override fun convert(holder: BaseViewHolder, item: FollowData) {
            holder.getView<ImageView>(R.id.iv_avatar).let {
                it.load(item.avatar) {
                    transformations(CircleCropTransformation())
                }
            }
            holder.setText(R.id.tv_name, item.nickname)
            // Only is_online == 2 counts as online; any other value shows offline.
            holder.setText(R.id.tv_online, " · " + if (item.is_online == 2) "在线" else "不在线")
            holder.setText(R.id.tv_desc, "${item.age}岁·${item.star_sign}·${item.city_name}")
            val superTextView = holder.getView<SuperTextView>(R.id.tv_follow)
            // A followed user gets a grey "已关注" button; anyone else gets an orange "关注" button.
            if (item.follow == "2") {
                superTextView.apply {
                    text = "已关注"
                    setStrokeColor(ColorUtils.getColor(R.color.ff999999))
                    setTextColor(ColorUtils.getColor(R.color.ff999999))
                }
            } else {
                superTextView.apply {
                    text = "关注"
                    setStrokeColor(Color.parseColor("#FFFFAD56"))
                    setTextColor(Color.parseColor("#FFFFAD56"))
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Re-enabled because a short earlier page may have switched load-more off.
        mBinding.smartRefresh.setEnableLoadMore(true)
        initRequestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request; the failure branch of initRequestData undoes this.
        page++
        initRequestData()
    }

    override fun initRequestData() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.my_foloow)
                .add("px", page)
                .add("pz", 10)
                .toParser(object : ResponseParser<List<FollowData>>() {})
                .awaitResult {
                    // Page 1 replaces the whole list and ends the refresh spinner; later pages
                    // append and end the load-more footer.
                    if (page == 1) {
                        followAdapter.setList(it)
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        followAdapter.addData(it)
                        mBinding.smartRefresh.finishLoadMore()
                    }
                    // A page with fewer than 10 items is treated as the last one. For example, 7
                    // items on page 3 disables load-more. A full final page leaves it on; the next
                    // load then returns 0 items, which disables it.
                    if (it.size < 10) {
                        mBinding.smartRefresh.setEnableLoadMore(false)
                    }
                }
                .onFailure {
                    it.show()
                    // A failed page 1 only stops the spinner. A failed later page also steps page
                    // back.
                    if (page == 1) {
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        mBinding.smartRefresh.finishLoadMore()
                        page--
                    }
                }
        }
    }
}
