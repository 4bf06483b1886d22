/*
 * Shows the user's gift inventory as a two-column grid that loads from the gift_list endpoint ten
 * items per page, with pull-to-refresh and load-more. Refresh and load-more callbacks change the
 * shared page counter and then call initRequestData, which posts that page and either replaces or
 * appends the adapter's list. When a page comes back with fewer than ten items, load-more is
 * switched off until the next refresh. A failed load-more rolls the counter back so that the same
 * page is fetched again.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityGiftBagBinding
import com.project.yaonight.entity.GiftBagData
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

/**
 * @Description 礼物背包
 */
class GiftBagActivity : BaseActivity<ActivityGiftBagBinding>(), OnRefreshLoadMoreListener {

    /**
     * Created once and kept for the whole activity: a refresh replaces its items, and load-more
     * appends to them.
     */
    private val giftBagAdapter = GiftBagAdapter()

    /**
     * One-based page number sent as "px". Page 1 means a refresh, and any higher page means an
     * append.
     */
    private var page = 1

    override fun ActivityGiftBagBinding.initView() {
        titleBar.tvTitle.text = "礼物背包"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener { finish() }

        smartRefresh.setOnRefreshLoadMoreListener(this@GiftBagActivity)
        recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GridSpaceItemDecoration(2, dp2px(26f), 0))
            setHasFixedSize(true)
            adapter = giftBagAdapter
        }
        giftBagAdapter.setEmptyView(R.layout.empty_gift_bag)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Load-more is enabled again here because an earlier short page may have turned it off.
        page = 1
        mBinding.smartRefresh.setEnableLoadMore(true)
        initRequestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter is raised before the request. For example, 2 becomes 3, and if the request
        // fails it drops back to 2, so the next pull asks for page 3 again.
        page++
        initRequestData()
    }

    override fun initRequestData() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.gift_list)
                .add("px", page)
                .add("pz", 10)
                .toResponse<List<GiftBagData>>()
                .awaitResult { data ->
                    if (page == 1) {
                        // Closes the refresh header after a 500 ms delay and marks it as
                        // successful.
                        mBinding.smartRefresh.finishRefresh(500, true, false)
                        giftBagAdapter.setList(data)
                    } else {
                        mBinding.smartRefresh.finishLoadMore()
                        giftBagAdapter.addData(data)
                    }
                    //因为设置一页显示十条，返回的数据条数小于10条的话，代表没有更多数据了
                    if (data.size < 10) {
                        // For example, if 7 items arrive, that is fewer than the page size of 10,
                        // so load-more stays off until onRefresh turns it back on.
                        mBinding.smartRefresh.setEnableLoadMore(false)
                    }
                }.onFailure {
                    it.show()
                    if (page == 1) mBinding.smartRefresh.finishRefresh()
                    else mBinding.smartRefresh.finishLoadMore()
                    // Undoes the increment made in onLoadMore, so a failed page is not skipped.
                    if (page > 1) page--
                }
        }
    }

    /**
     * Each item shows its gift_img, loaded through Coil, and its name and count joined by two
     * spaces.
     */
    private inner class GiftBagAdapter :
        BaseQuickAdapter<GiftBagData, BaseViewHolder>(R.layout.item_gift_bag) {
        override fun convert(holder: BaseViewHolder, item: GiftBagData) {
            holder.getView<ImageView>(R.id.iv_gift).apply {
                load(item.gift_img)
            }
            holder.setText(R.id.tv_gift, "${item.gift_name}  ${item.gift_num}")
        }

    }

    companion object {
        /**
         * A null context does nothing. Otherwise it starts the activity with no extras.
         */
        fun launcher(context: Context?) {
            context?.apply {
                Intent(this, GiftBagActivity::class.java).apply {
                    startActivity(this)
                }
            }
        }
    }
}
