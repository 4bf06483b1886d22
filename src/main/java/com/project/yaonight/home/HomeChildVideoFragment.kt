/*
 * Shows a vertical, one-page-at-a-time feed of user videos loaded from the home_list endpoint,
 * with pull-to-refresh and load-more handled by the smart refresh layout. initView connects the
 * ViewPager2 to VideoAdapter. On each page change it releases every GSY player and starts the
 * selected page's video one second later through playPosition. requestData builds a form request
 * from page, the tab index given to newInstance, adCode and filterCondition; onRefresh resets page
 * to 1, onLoadMore increments it, and a failed request steps it back. Event-bus observers for
 * location, view-count and home-update events start refreshes, and GSYVideoManager is paused,
 * resumed and released along with the fragment's lifecycle.
 */
package com.project.yaonight.home

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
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
import com.project.yaonight.widget.EmptyControlVideo
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.helper.isFeMale
import com.bralaro.androidbaseframemvvm.common.helper.isMale
import com.bralaro.androidbaseframemvvm.common.http.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class HomeChildVideoFragment : BaseChatFragment<FragmentHomeChildBinding>(),
    OnRefreshLoadMoreListener {

    companion object {

        /**
         * Bundle key under which newInstance stores the tab position that index reads back.
         */
        private const val INDEX = "index"

        /**
         * Play tag given to every player configured in VideoViewHolder.onBind.
         */
        private const val TAG = "player"

        /**
         * Creates the fragment for one tab. The position is kept in arguments, so it survives
         * fragment recreation, and it becomes index. Index 0 adds adcode to requests, and index 1
         * adds vip or is_goddess depending on the user's gender.
         */
        @JvmStatic
        fun newInstance(position: Int): HomeChildVideoFragment {
            return HomeChildVideoFragment().apply {
                arguments = Bundle().apply {
                    putInt(INDEX, position)
                }
            }
        }
    }

    /**
     * 筛选条件
     */
    internal var filterCondition: FilterCondition? = null

    /**
     * 是否是筛选后刷新的第一页
     */
    internal var firstFilter = false

    /**
     * 是否展示查看次数
     */
    internal var showViewCount = false

    /**
     * Falls back to 0 when no arguments were set. It is lazy so it is read only after newInstance
     * has attached the arguments.
     */
    private val index by lazy {
        arguments?.getInt(INDEX) ?: 0
    }
    /**
     * Area code from the last location event accepted on tab 0. It starts empty and is sent as
     * adcode on tab 0 until a location arrives.
     */
    private var adCode: String = ""
    /**
     * The single adapter instance shared by the pager, playPosition and the response handlers.
     */
    internal val homeChildVideoAdapter = VideoAdapter()
    /**
     * Page number sent as px, starting at 1; each request asks for 10 items through pz.
     */
    internal var page = 1

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Re-enables load more so paging can continue after a refresh.
        mBinding.smartRefresh.setEnableLoadMore(true)
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request. If the request fails, requestData moves it
        // back, so the next load-more asks for the same page again.
        page++
        requestData()
    }

    /**
     * Starts the video of the page at position, but only if that page's view holder is attached
     * and the item has a video URL. ViewPager2's first child is its internal RecyclerView, which
     * is why getChildAt(0) can be cast and asked for the holder.
     */
    internal fun playPosition(position: Int) {
        // Returns early on an empty list, so the data[position] lookup below is reached only when
        // there are items.
        if (homeChildVideoAdapter.data.isEmpty()) {
            return
        }
        val childView = mBinding.viewPager2.getChildAt(0) as RecyclerView
        val holder = childView.findViewHolderForAdapterPosition(position)
        val mData = homeChildVideoAdapter.data[position]
        if (holder != null && mData.backvideo.isNotEmpty()) {
            (holder as VideoViewHolder).player.startPlayLogic()
        }
    }

    override fun FragmentHomeChildBinding.initView() {
        viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewPager2.adapter = homeChildVideoAdapter
        //监听当前展示的item
        viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Stops whatever was playing on the previous page first. The one-second delay
                // gives the pager time to attach and bind the new holder, because playPosition
                // does nothing while findViewHolderForAdapterPosition returns null.
                GSYVideoManager.releaseAllVideos()
                mBinding.root.postDelayed({
                    playPosition(position)
                }, 1000)
            }
        })
        //点击事件
        homeChildVideoAdapter.setOnItemClickListener {
            // Opens the user home page for the item's member_id, passing 0 as the third argument.
            UserHomeActivity.launcher(context, it.member_id, 0)
        }
        //点击聊天或关注
        homeChildVideoAdapter.setOnItemChildClickListener { homeItem, position, view ->
            when (view.id) {
                //点击关注
                R.id.iv_like -> {
                    // Both branches get the item and its position from VideoAdapter's like and
                    // chat listeners, and the switch is on the clicked view's id.
                    follow(homeItem, position)
                }
                //点击聊天
                R.id.iv_chat -> {
                    imDayCount(homeItem.member_id, homeItem.nim_accid)
                }
            }
        }
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this@HomeChildVideoFragment)
        //同城监听定位刷新列表
        if (index == 0) {
            // Only tab 0 follows location updates. A null area code, or the same one as before, is
            // ignored, so repeated location fixes in the same area do not reload the list.
            LiveEventBus.get<AMapLocation>(Constant.UPDATE_LOCATION)
                .observe(viewLifecycleOwner) {
                    if (it.adCode == null || adCode == it.adCode) {
                        return@observe
                    }
                    adCode = it.adCode
                    smartRefresh.autoRefresh()
                }
        }
        //查看资料后更新观看次数
        LiveEventBus.get<Int>("viewCountUpdate")
            .observe(viewLifecycleOwner) {
                // The posted value is ignored, and updateViewCount itself returns early unless
                // showViewCount is set.
                updateViewCount()
            }
        LiveEventBus.get<Int>(Constant.UPDATE_HOME)
            .observe(viewLifecycleOwner) {
                // Only the tab whose index equals the posted value refreshes; for example, posting
                // 1 reloads tab 1 alone.
                if (it != null && it == index) {
                    mBinding.smartRefresh.autoRefresh()
                }
            }
        // Tries once to start the first video after setup, with the same delay as onPageSelected.
        // If the data has not arrived yet, playPosition returns on the empty list.
        mBinding.viewPager2.postDelayed({
            playPosition(0)
        }, 1000)
    }

    private fun follow(homeItem: HomeItem, position: Int) {
        // Runs in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed. The closure receives the item, this fragment and the position.
        viewLifecycleOwner.lifecycleScope.launch(
            block = HomeChildVideoFragmentFollowClosure(homeItem, this, position)
        )
    }

    /**
     * 更新今日查看次数
     */
    internal fun updateViewCount() {
        if (!showViewCount) {
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Asks the same list endpoint for a single item (px 1, pz 1). The result is handed to
            // a closure holding this fragment, and errors are shown to the user.
            RxHttp.postForm(NetBaseUrlConstant.home_list)
                .add("px", 1)
                .add("pz", 1)
                .toParser(HomeChildVideoFragmentUpdateViewCountInvokeSuspendInlinedToClassClosure1x1())
                .awaitResult(HomeChildVideoFragmentUpdateViewCountClosure1x2(this@HomeChildVideoFragment))
                .onFailure {
                    it.show()
                }
        }
    }

    /**
     * 应用筛选条件并刷新列表数据
     */
    fun filterList(filterCondition: FilterCondition?) {
        // A null condition is ignored and the previous filter stays active. firstFilter is set
        // before autoRefresh, so it is already true when the resulting first-page response is
        // handled.
        if (filterCondition != null) {
            firstFilter = true
            this.filterCondition = filterCondition
            mBinding.smartRefresh.autoRefresh()
        }
    }

    private fun requestData() {
        // Parameters are layered on: px and pz always, adcode on tab 0, vip=2 for female users on
        // tab 1, is_goddess=2 for male users on tab 1, and the filter fields when a filter is set.
        // For example, a male user on tab 1 at page 3 with no filter sends px=3, pz=10 and
        // is_goddess=2.
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.home_list)
                .add("px", page)
                .add("pz", 10)
                .apply {
                    if (index == 0) {
                        add("adcode", adCode)
                    }
                    //index为1时,女性只拿取vip
                    if (isFeMale() && index == 1) {
                        add("vip", 2)
                    }
                    //index为1时,男性只拿取女神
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
                        // Flags are sent as 2 for true and 1 for false, the same 2/1 convention
                        // the bind code reads from follow and is_online.
                        add("look_online", if (it.isOnline) 2 else 1)
                        add("look_city", if (it.isSameCity) 2 else 1)
                    }
                }
                .toParser(HomeChildVideoFragmentRequestDataInvokeSuspendInlinedToClassClosure1x1())
                .awaitResult(HomeChildVideoFragmentRequestDataClosure1x2(this@HomeChildVideoFragment))
                .onFailure {
                    // On failure, both the refresh and load-more indicators are finished,
                    // whichever started the request. The page only steps back above 1, so a failed
                    // page 3 leaves page at 2 and a failed first page stays at 1.
                    it.show()
                    mBinding.smartRefresh.finishRefresh()
                    mBinding.smartRefresh.finishLoadMore()
                    if (page > 1) page--
                }
        }
    }

    override fun initRequestData() {
        // The first load uses the current page, which is 1 unless paging has already happened.
        requestData()
    }

    override fun onPause() {
        super.onPause()
        // Pausing the shared manager stops playback while the fragment is not in the foreground;
        // onResume continues it.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onDestroy() {
        // Releases every player when the fragment itself is destroyed, which can be later than its
        // view.
        super.onDestroy()
        // 释放所有
        GSYVideoManager.releaseAllVideos()
    }

    private inner class HomeChildVideoAdapter(
        var viewCount: Int = -1
    ) : BaseQuickAdapter<HomeItem, BaseViewHolder>(R.layout.item_home_child_video_list) {

        init {
            //点赞
            addChildClickViewIds(R.id.iv_like)
            //打招呼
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
            holder.setText(R.id.tv_kg, "${item.weight}kg")
            holder.setImageResource(
                R.id.iv_like,
                if (item.follow == 2)
                    R.drawable.ic_follow_select
                else
                    R.drawable.ic_follow_normal
            )
            holder.setText(R.id.tv_login_time, item.login)
            holder.setText(
                R.id.tv_online,
                if (item.is_online == 2)
                    "在线"
                else
                    "离线"
            )
            holder.setGone(R.id.iv_real, item.is_real == 1)
            holder.setGone(R.id.iv_goddess, item.is_goddess == 1)
            holder.setGone(R.id.iv_vip, item.vip == 1)
            holder.setText(R.id.tv_location, item.juli)
        }
    }

    /**
     * Adapter driving the pager, with one full-screen page per HomeItem. A viewCount of -1 hides
     * the remaining-views label on every page. data is public so playPosition can check and index
     * it.
     */
    inner class VideoAdapter(
        var viewCount: Int = -1,
        val data: MutableList<HomeItem> = arrayListOf()
    ) :
        RecyclerView.Adapter<VideoViewHolder>() {

        /**
         * Set from the fragment's initView; it receives the clicked item.
         */
        internal var itemClickListener: ((HomeItem) -> Unit)? = null

        fun setOnItemClickListener(itemClickListener: (HomeItem) -> Unit) {
            this.itemClickListener = itemClickListener
        }

        private var itemChildClickListener: ((HomeItem, Int, View) -> Unit)? = null

        fun setOnItemChildClickListener(itemChildClickListener: (HomeItem, Int, View) -> Unit) {
            this.itemChildClickListener = itemChildClickListener
        }


        /**
         * Each page inflates the same layout, and its holder is built with the parent's context.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_child_video_list, parent, false)
            return VideoViewHolder(parent.context, view)
        }

        /**
         * Listeners are reassigned on every bind so a recycled holder reports the item it now
         * shows. Like and chat both forward the item, the position and the clicked view to the
         * child click listener, which switches on the view id. The debounced listener on iv_click
         * goes through a closure holding this adapter and the position.
         */
        override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
            holder.onBind(position, data[position], viewCount)
            val ivVideo = holder.getView<View>(R.id.iv_click)
            ivVideo.setOnDebouncedClickListener {
                HomeChildVideoFragmentVideoAdapterOnBindViewHolderClosure(this@VideoAdapter, position).invoke(it)
            }
            val ivLike = holder.getView<ImageView>(R.id.iv_like)
            ivLike.setOnClickListener { view ->
                itemChildClickListener?.invoke(data[position], position, view)
            }
            val ivChat = holder.getView<ImageView>(R.id.iv_chat)
            ivChat.setOnClickListener { view ->
                itemChildClickListener?.invoke(data[position], position, view)
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * Replaces the whole list, for example on a refresh. addNewData below appends instead, and
         * both redraw every page with notifyDataSetChanged.
         */
        fun setNewData(newData: List<HomeItem>) {
            data.clear()
            data.addAll(newData)
            notifyDataSetChanged()
        }

        fun addNewData(newData: List<HomeItem>) {
            data.addAll(newData)
            notifyDataSetChanged()
        }
    }

    inner class VideoViewHolder(context: Context, val view: View) :
        BaseViewHolder(view) {
        /**
         * The player is created lazily by a closure holding this holder, the first time onBind or
         * player touches it.
         */
        private val gsyVideoPlayer: EmptyControlVideo by lazy(
            HomeChildVideoFragmentVideoViewHolderGsyVideoPlayerClosure(this)
        )

        /**
         * Read-only access used by playPosition to start playback.
         */
        val player: EmptyControlVideo
            get() = gsyVideoPlayer

        /**
         * Reconfigures the player on every bind: touch gestures are off, playback is not cached,
         * and automatic rotation and landscape lock are off. The tag and position identify the
         * player to GSY, and the callback receives the background image view.
         */
        fun onBind(position: Int, item: HomeItem, viewCount: Int) {
            //背景
            val ivBg = getView<ImageView>(R.id.iv_bg).apply {
                load(item.background) {
                    error(R.drawable.bg_share)
                }
            }
            //视频播放
            gsyVideoPlayer.apply {
                GSYVideoOptionBuilder()
                    .setIsTouchWiget(false)
                    .setUrl(item.backvideo)
                    .setVideoTitle("")
                    .setCacheWithPlay(false)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setPlayTag(TAG)
                    .setPlayPosition(position)
                    .setVideoAllCallBack(HomeChildVideoFragmentVideoViewHolderBackgroundCallback(ivBg))
                    .build(this)
                // The cover image uses the same background URL, with bg_share as the fallback.
                gsyVideoPlayer.loadCoverImage(item.background, R.drawable.bg_share)
            }
            // -1 hides the label; a value of 3, for example, shows the text with "3" in orange at
            // 12sp.
            setGone(R.id.tv_view_count, viewCount == -1)
            SpanUtils.with(getView(R.id.tv_view_count))
                .append("今日免费浏览信息剩余")
                .append(viewCount.toString())
                .setForegroundColor(Color.parseColor("#FFFFC371"))
                .setFontSize(12, true)
                .append("次")
                .create()
            setImageResource(
                R.id.iv_sex,
                if (item.sex == Constant.MALE)
                    R.drawable.ic_male_blue
                else
                    R.drawable.ic_female_red
            )
            setText(R.id.tv_name, item.nickname)
            setText(R.id.tv_age, "${item.age}岁")
            setText(R.id.tv_city, item.city_name)
            setText(R.id.tv_kg, "${item.weight}kg")
            // A follow value of 2 shows the selected follow icon; any other value shows the normal
            // one.
            setImageResource(
                R.id.iv_like,
                if (item.follow == 2)
                    R.drawable.ic_follow_select
                else
                    R.drawable.ic_follow_normal
            )
            setText(R.id.tv_login_time, item.login)
            setText(
                R.id.tv_online,
                if (item.is_online == 2)
                    "在线"
                else
                    "离线"
            )
            // Each badge is hidden when its field equals 1 and shown for any other value.
            setGone(R.id.iv_real, item.is_real == 1)
            setGone(R.id.iv_goddess, item.is_goddess == 1)
            setGone(R.id.iv_vip, item.vip == 1)
            setText(R.id.tv_location, item.juli)
        }
    }

}
