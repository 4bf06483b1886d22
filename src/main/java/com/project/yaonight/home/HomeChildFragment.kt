/*
 * Shows home profiles as a vertical pager that loads pages from the home list endpoint, with
 * pull-to-refresh resetting to page 1 and load-more stepping forward. The tab index from the
 * arguments decides which extra form fields each request carries, and a FilterCondition set
 * through filterList adds range and toggle fields. Event bus observers start a refresh when tab
 * 0's location area changes or when an update signal names this tab. Row taps open the user's home
 * screen, while the like and chat icons start a follow request or a daily chat-count check.
 */
package com.project.yaonight.home

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentHomeChildBinding
import com.project.yaonight.domain.BaseChatFragment
import com.project.yaonight.entity.FilterCondition
import com.project.yaonight.entity.HomeItem
import com.project.yaonight.mine.UserHomeActivity
import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.helper.isFeMale
import com.bralaro.androidbaseframemvvm.common.helper.isMale
import com.bralaro.androidbaseframemvvm.common.http.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * 主页Fragment
 */

class HomeChildFragment : BaseChatFragment<FragmentHomeChildBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Null means no filter fields are sent; filterList only ever replaces it with a non-null
     * value.
     */
    internal var filterCondition: FilterCondition? = null
    /**
     * Set to true whenever a filter is applied; this class never clears it.
     */
    internal var firstFilter = false
    /**
     * While false, updateViewCount returns at once without a request.
     */
    internal var showViewCount = false
    /**
     * The 1-based page sent as px: onRefresh resets it to 1, onLoadMore raises it before
     * requesting, and a failed request lowers it again.
     */
    internal var page = 1
    /**
     * Starts empty, so the first location event always differs and triggers a refresh; it is sent
     * only by tab 0.
     */
    private var adCode = ""

    internal val homeChildAdapter = HomeChildAdapter()

    /**
     * Read lazily from the INDEX argument that newInstance stores; with no arguments it falls back
     * to 0 and the fragment acts as tab 0.
     */
    private val index: Int by lazy {
        arguments?.getInt(INDEX) ?: 0
    }

    override fun initRequestData() {
        requestData()
    }

    override fun FragmentHomeChildBinding.initView() {
        viewPager2.apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            adapter = homeChildAdapter
        }
        homeChildAdapter.apply {
            setOnItemChildClickListener { adapter, view, position ->
                val homeItem = homeChildAdapter.data[position]
                when (view.id) {
                    R.id.iv_like -> {
                        //关注
                        follow(homeItem, position)
                    }
                    R.id.iv_chat -> {
                        //发起聊天请求每日聊天次数
                        imDayCount(homeItem.member_id, homeItem.nim_accid)
                    }
                }
            }
            setOnItemClickListener { adapter, view, position ->
                val homeItem = homeChildAdapter.data[position]
                UserHomeActivity.launcher(this@HomeChildFragment.context, homeItem.member_id, 0)
            }
        }
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this@HomeChildFragment)
        // Only tab 0 filters by area, so only it listens for location updates.
        if (index == 0) {
            LiveEventBus.get<AMapLocation>(Constant.UPDATE_LOCATION).observe(viewLifecycleOwner) {
                // Repeated fixes in the same area are skipped, so a moving device refreshes only
                // when the area code changes.
                if (adCode != it.adCode) {
                    adCode = it.adCode
                    // autoRefresh goes through onRefresh, which resets page to 1 before
                    // requesting.
                    smartRefresh.autoRefresh()
                }
            }
        }
        LiveEventBus.get<Int>("viewCountUpdate").observe(viewLifecycleOwner) {
            updateViewCount()
        }
        LiveEventBus.get<Int>(Constant.UPDATE_HOME).observe(viewLifecycleOwner) {
            // The signal carries a tab index, and only the fragment whose index matches refreshes.
            if (it != null && it == index) {
                mBinding.smartRefresh.autoRefresh()
            }
        }
    }

    private fun follow(homeItem: HomeItem, position: Int) {
        viewLifecycleOwner.lifecycleScope.launch(block = HomeChildFragmentFollowClosure(homeItem, this, position))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Load-more is turned back on because a fresh first page may have more pages after it.
        mBinding.smartRefresh.setEnableLoadMore(true)
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request, so a failed load is undone by the failure handler
        // in requestData.
        page++
        requestData()
    }

    fun filterList(filterCondition: FilterCondition?) {
        // A null condition is ignored and keeps any filter already applied.
        filterCondition?.let {
            firstFilter = true
            this.filterCondition = filterCondition
            mBinding.smartRefresh.autoRefresh()
        }
    }

    private fun requestData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Every request asks for 10 items (pz) of the current page (px).
            RxHttp.postForm(NetBaseUrlConstant.home_list)
                .add("px", page)
                .add("pz", 10)
                .apply {
                    if (index == 0) {
                        add("adcode", adCode)
                    }
                    // On tab 1, the user's sex decides which field is added: vip for a female
                    // user, is_goddess for a male user.
                    if (isFeMale() && index == 1) {
                        add("vip", 2)
                    }
                    if (isMale() && index == 1) {
                        add("is_goddess", 2)
                    }
                    filterCondition?.let {
                        add("age_min", it.ageRange.lower)
                        add("age_max", it.ageRange.upper)
                        add("height_min", it.heightRange.lower)
                        add("height_max", it.heightRange.upper)
                        add("weight_min", it.weightRange.lower)
                        add("weight_max", it.weightRange.upper)
                        // Booleans go out as 2 for true and 1 for false.
                        add("look_online", if (it.isOnline) 2 else 1)
                        add("look_city", if (it.isSameCity) 2 else 1)
                    }
                }
                .toParser(HomeChildFragmentRequestDataInvokeSuspendInlinedToClassClosure2x1())
                .awaitResult(HomeChildFragmentRequestDataClosure2x2(this@HomeChildFragment))
                .show {
                    // On failure both indicators are stopped and a load-more page is undone; for
                    // example, a failed load of page 3 sets page back to 2, so the next load-more
                    // asks for 3 again, while page 1 is left as it is.
                    mBinding.smartRefresh.finishRefresh()
                    mBinding.smartRefresh.finishLoadMore()
                    if (page > 1) page--
                }
        }
    }

    internal fun updateViewCount() {
        if (!showViewCount) {
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Asks for one item from page 1 and hands the result to
            // HomeChildFragmentUpdateViewCountClosure1x2.
            RxHttp.postForm(NetBaseUrlConstant.home_list)
                .add("px", 1)
                .add("pz", 1)
                .toParser(HomeChildFragmentUpdateViewCountInvokeSuspendInlinedToClassClosure1x1())
                .awaitResult(HomeChildFragmentUpdateViewCountClosure1x2(this@HomeChildFragment))
                .show()
        }
    }

    /**
     * A viewCount of -1 hides the free-views label on every row.
     */
    internal inner class HomeChildAdapter(var viewCount: Int = -1) :
        BaseQuickAdapter<HomeItem, BaseViewHolder>(R.layout.item_home_child_list) {

        init {
            addChildClickViewIds(R.id.iv_like)
            addChildClickViewIds(R.id.iv_chat)
        }

        override fun convert(holder: BaseViewHolder, item: HomeItem) {
            holder.getView<ImageView>(R.id.iv_bg).apply {
                load(item.background) {
                    error(R.drawable.bg_share)
                }
            }
            holder.setGone(R.id.tv_view_count, viewCount == -1)
            SpanUtils.with(holder.getView(R.id.tv_view_count))
                .append("今日免费浏览信息剩余")
                .append(viewCount.toString())
                .setForegroundColor(Color.parseColor("#FFFFC371"))
                .setFontSize(12, true)
                .append("次")
                .create()

            // Any sex value other than Constant.MALE shows the female icon.
            holder.setImageResource(
                R.id.iv_sex,
                if (item.sex == Constant.MALE)
                    R.drawable.ic_male_blue
                else
                    R.drawable.ic_female_red
            )
            holder.setText(R.id.tv_name, item.nickname)
            holder.setText(R.id.tv_age, "${item.age}岁")
            holder.setText(R.id.tv_city, item.city_name)
            holder.setText(R.id.tv_kg, item.weight + "kg")
            // Only 2 shows the followed icon; the follow success handler toggles the field between
            // 1 and 2.
            holder.setImageResource(
                R.id.iv_like,
                if (item.follow == 2)
                    R.drawable.ic_follow_select
                else
                    R.drawable.ic_follow_normal
            )
            holder.setText(R.id.tv_login_time, item.login)
            // A null is_online counts as 0, and only 2 reads as online.
            holder.setText(R.id.tv_online, if ((item.is_online ?: 0) == 2) "在线" else "离线")
            // Each badge is hidden when its flag is 1 and shown for any other value.
            holder.setGone(R.id.iv_real, item.is_real == 1)
            holder.setGone(R.id.iv_goddess, item.is_goddess == 1)
            holder.setGone(R.id.iv_vip, item.vip == 1)
            holder.setText(R.id.tv_location, item.juli)
        }
    }

    companion object {
        private const val INDEX = "index"

        @JvmStatic
        fun newInstance(position: Int) = HomeChildFragment().apply {
            arguments = Bundle().apply {
                putInt(INDEX, position)
            }
        }
    }
}
