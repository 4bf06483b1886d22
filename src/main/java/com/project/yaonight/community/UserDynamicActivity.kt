/*
 * Shows one member's posts as a paged, pull-to-refresh list and lets the viewer open, report or
 * delete each one. The member id and name come in as intent extras written by launcher. The
 * refresh layout calls onRefresh and onLoadMore, which change the shared page counter and then
 * call initRequestData to post the list request. UserDynamicAdapter binds each post and builds,
 * per row, either a video player or a nested image grid backed by DynamicDetailAdapter. A "like"
 * bus event updates the matching post in place, and the pause, resume and destroy callbacks are
 * passed on to the shared video manager.
 */
package com.project.yaonight.community

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityUserDynamicBinding
import com.project.yaonight.entity.DynamicItem
import com.project.yaonight.entity.LinkUrl
import com.project.yaonight.login.LoginActivity
import com.project.yaonight.main.ReportActivity
import com.project.yaonight.mine.UserHomeChatDialogFragment
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.getErrorCode
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.coroutines.launch
import me.simple.view.NineGridView
import net.mikaelzero.mojito.Mojito
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * Serves as its own refresh and load-more listener, so paging state lives in the page field rather
 * than in the refresh layout.
 */
class UserDynamicActivity : BaseActivity<ActivityUserDynamicBinding>(), OnRefreshLoadMoreListener {
    /**
     * One-based page index sent as "px". It is internal rather than private, so other code in the
     * module can read and change it.
     */
    internal var page = 1

    /**
     * Corner radius in pixels for every rounded image. It is computed once, on first use.
     */
    private val dp15 by lazy { dp2px(15f) }

    /**
     * A single adapter instance is kept for the activity's lifetime. The click handlers, the like
     * observer and delete all index into its data.
     */
    internal val userDynamicAdapter = UserDynamicAdapter()

    /**
     * Falls back to 0 when the extra is absent. That value is still sent as member_id.
     */
    internal val id: Int? by lazy { intent?.getIntExtra(ID, 0) }
    /**
     * An empty string when no name was passed, so the title then reads only the suffix.
     */
    private val name: String by lazy { intent?.getStringExtra(NAME) ?: "" }

    override fun setStatusBar() {
        super.setStatusBar()
        // Light mode makes the status bar icons dark, to suit a light title bar.
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityUserDynamicBinding.initView() {
        // The title is the member's name followed by a fixed suffix.
        titleBar.tvTitle.text = "${name}的动态"
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_black)

        titleBar.toolBar.setNavigationOnClickListener { finish() }

        // Registers this activity for both pull-down refresh and pull-up load-more.
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this@UserDynamicActivity)

        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // Draws a 1px line between posts in the given color.
            context.dividerBuilder().color(ColorUtils.getColor(R.color.c_4d999999)).size(1, 1).build()
                .addTo(this)
            adapter = userDynamicAdapter
        }

        // Only the child views registered in UserDynamicAdapter's init block reach this listener.
        userDynamicAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = userDynamicAdapter.data[position]
            when (view.id) {
                R.id.iv_delete -> showDeleteDialog(position)
                // Opens the report screen with the fixed type 3 and the post author's member id.
                R.id.iv_more -> ReportActivity.launcher(this@UserDynamicActivity, 3, item.memberId)
            }
        }
        // Passes the row position along with the ids, so the detail screen can refer back to this
        // row.
        userDynamicAdapter.setOnItemClickListener { adapter, view, position ->
            val dataList = userDynamicAdapter.data
            DynamicDetailActivity.launcher(
                this@UserDynamicActivity,
                dynamicId = dataList[position].id,
                memberId = dataList[position].memberId,
                position = position
            )
        }

        // Matches the bus payload against post ids, not positions, so the right row is found even
        // after the list has been reloaded.
        LiveEventBus.get<Int>("like").observe(this@UserDynamicActivity) { id ->
            val dataList = userDynamicAdapter.data
            val position = dataList.indexOfFirst { it.id == id }
            // Ignores ids that are not in the currently loaded pages.
            if (position < 0) return@observe
            dataList[position].isLike = false
            dataList[position].likeCount = dataList[position].likeCount.plus(1)
            // Rebinds only that row, which redraws the praise icon and count.
            userDynamicAdapter.notifyItemChanged(position)
        }
    }

    override fun initRequestData() {
        // Tied to the activity's lifecycle scope, so an in-flight request is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            // Requests a page of 10 posts for this member, where "px" is the current page and "pz"
            // is the page size.
            RxHttp.postForm(NetBaseUrlConstant.dynamic_list)
                .add("px", page)
                .add("pz", 10)
                .add("member_id", id)
                .toParser(UserDynamicActivityInitRequestDataParser())
                .awaitResult(UserDynamicActivityInitRequestDataSuccessClosure(this@UserDynamicActivity))
                .onFailure {
                    // Both indicators are stopped because the same request serves refresh and
                    // load-more. An error code of 505 then opens the login screen.
                    mBinding.smartRefresh.finishRefresh()
                    mBinding.smartRefresh.finishLoadMore()
                    // Rolls back the increment from onLoadMore, so the next pull asks for the same
                    // page again. For example, if loading page 3 fails, page goes back to 2 and
                    // the next load-more requests 3. Page 1 is never decremented.
                    if (page > 1) page--
                    if (it.getErrorCode() == 505) startActivity(
                        Intent(
                            this@UserDynamicActivity,
                            LoginActivity::class.java
                        )
                    )
                }
        }
    }

    /**
     * 显示删除动态弹窗
     */
    private fun showDeleteDialog(position: Int) {
        // The second argument is an empty string. The third and fourth are the confirm and cancel
        // labels.
        UserHomeChatDialogFragment.newInstance(
            "是否要删除这条动态！",
            "",
            "删除",
            "取消"
        ).apply {
            // The confirm action deletes first and then dismisses the dialog. The cancel action is
            // handled by a separate closure.
            setActionListener({
                delete(position)
                it.dismiss()
            }, UserDynamicActivityDismissDialogClosure)
        }.show(supportFragmentManager, "dialog")
    }

    /**
     * 删除动态
     */
    private fun delete(position: Int) {
        // Reads the item on the main thread before launching. The closure then gets both the item
        // and its position.
        val item = userDynamicAdapter.data[position]
        // The deletion runs in the lifecycle scope, so it stops if the activity is destroyed.
        lifecycleScope.launch(block = UserDynamicActivityDeleteClosure(item, this, position))
    }

    /**
     * 下拉刷新数据
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always starts again from the first page.
        page = 1
        // Load-more is turned back on here, because a refresh starts the list over.
        mBinding.smartRefresh.setEnableLoadMore(true)
        initRequestData()
    }

    /**
     * 上拉获取新数据
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is incremented before the request. initRequestData undoes this step on failure.
        page++
        initRequestData()
    }

    /**
     * Every row uses the same layout. Differences between posts are built at bind time inside the
     * row's container.
     */
    inner class UserDynamicAdapter : BaseQuickAdapter<DynamicItem, BaseViewHolder>(
        R.layout.item_user_dynamic_single_image
    ) {

        /**
         * Lazy, so the closure runs once per adapter on first bind, and every row then uses the
         * same value.
         */
        private val showDelete: Boolean by lazy(UserDynamicActivityUserDynamicAdapterShowDeleteClosure(this@UserDynamicActivity))

        /**
         * Registering these ids is what routes taps on them to setOnItemChildClickListener.
         */
        init {
            addChildClickViewIds(R.id.iv_more)
            addChildClickViewIds(R.id.iv_delete)
        }

        /**
         * Rows are recycled, so every view that varies is set on each bind, including the media
         * container.
         */
        override fun convert(helper: BaseViewHolder, item: DynamicItem) {
            helper.getView<ImageView>(R.id.iv_avatar).load(item.avatar) {
                transformations(CircleCropTransformation())
            }
            helper.setGone(R.id.iv_delete, showDelete)
            helper.setText(R.id.tv_name, item.nickname)
            helper.setImageResource(R.id.iv_sex, if (item.sex == Constant.MALE) R.drawable.ic_male_blue else R.drawable.ic_female_red)
            helper.setText(R.id.tv_data, item.gpsCity)
            helper.setText(R.id.tv_content, item.content)
            helper.setText(R.id.tv_time, "")
            helper.setText(R.id.tv_location, item.juLi)
            //点赞
            helper.getView<ImageView>(R.id.iv_praise).apply {
                if (item.isLike) {
                    this.isEnabled = true
                    setImageResource(R.drawable.ic_no_praise_66)
                } else {
                    this.isEnabled = false
                    setImageResource(R.drawable.ic_praise_66)
                }
            }
            helper.setText(R.id.tv_praise, item.likeCount.toString())

            // Media goes into this container, and it is rebuilt on every bind.
            val container = helper.getView<FrameLayout>(R.id.container)
            //动态类型 1 图片 2 单视频
            val itemType = if (item.linkUrl.isNotEmpty() && item.linkUrl.first().communityType == 2) 2 else 1
            container.apply {
                // Clears the views left from a previous post when the row is recycled.
                removeAllViews()
                if (itemType == 2) {
                    //视频播放
                    StandardGSYVideoPlayer(this@UserDynamicAdapter.context).apply video@{
                        // Full width and a fixed height of 256dp.
                        container.addView(this, FrameLayout.LayoutParams(-1, this@UserDynamicActivity.dp2px(256f)))
                        this.titleTextView.gone()
                        this.backButton.gone()
                        this.fullscreenButton.gone()
                        //不需要屏幕旋转功能
                        this@video.setNeedOrientationUtils(false)
                        // The play tag and the row's layout position let the player manager tell
                        // which list row owns the playing video. Touch gestures are off while the
                        // player is not full screen.
                        GSYVideoOptionBuilder()
                            //非全屏时禁止滑动
                            .setIsTouchWiget(false)
                            .setUrl(item.linkUrl.first().linkUrl)
                            .setVideoTitle("") //设置视频标题
                            .setCacheWithPlay(false)//设置边播放边缓存
                            .setRotateViewAuto(false)//不设置为true 开启重力感应控制旋转画面方向
                            .setLockLand(false)//设置全屏lock时竖屏还是横屏 false竖屏
                            .setPlayTag("dynamic")//需要在列表中使用播放器才需要设置 PlayTag 和 PlayPosition
                            .setPlayPosition(helper.layoutPosition)
                            .build(this@video)
                    }

                }
                if (itemType == 1) {
                    //图片
                    val recyclerView = RecyclerView(this@UserDynamicActivity)
                    // Full width, with height wrapping its content.
                    addView(recyclerView, FrameLayout.LayoutParams(-1, -2))
                    if (item.linkUrl.isNotEmpty()) {
                        // A lone image gets type 1 and a linear layout. Several images get type 0
                        // and a grid. DynamicDetailAdapter registers one layout for each of these
                        // two types.
                        if (item.linkUrl.size == 1) {
                            //一张图展示
                            item.linkUrl.forEach {
                                // Writes the type into the post's own LinkUrl objects, which are
                                // the same objects handed to the nested adapter.
                                it.type = 1
                            }
                            recyclerView.layoutManager = LinearLayoutManager(this@UserDynamicActivity)
                        } else {
                            //多张图展示
                            item.linkUrl.forEach {
                                it.type = 0
                            }
                            // Four images form a 2 by 2 grid with 10dp gaps. Any other count of
                            // two or more uses 3 columns, so 5 images fill a row of 3 and then a
                            // row of 2.
                            if (item.linkUrl.size == 4) {
                                recyclerView.layoutManager = GridLayoutManager(this@UserDynamicActivity, 2)
                                recyclerView.addItemDecoration(GridSpaceItemDecoration(2,
                                    this@UserDynamicActivity.dp2px(10f),
                                    this@UserDynamicActivity.dp2px(10f)))
                            } else {
                                recyclerView.layoutManager = GridLayoutManager(this@UserDynamicActivity, 3)
                                recyclerView.addItemDecoration(GridSpaceItemDecoration(3, 0, this@UserDynamicActivity.dp2px(7f)))
                            }
                        }
                        // The RecyclerView is new on each bind, so decorations and adapters never
                        // pile up across rebinds. setNewInstance gets its own list holding the
                        // same LinkUrl objects.
                        DynamicDetailAdapter().also {
                            recyclerView.adapter = it
                            it.setNewInstance(item.linkUrl.toMutableList())
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows one post's images inside a row of UserDynamicAdapter.
     */
    inner class DynamicDetailAdapter : BaseMultiItemQuickAdapter<LinkUrl, BaseViewHolder>(null) {

        init {
            // Type 0 is a grid cell and type 1 is the single-image layout.
            addItemType(0, R.layout.item_dynamic_image)
            addItemType(1, R.layout.item_dynamic_single_image)
        }

        override fun convert(holder: BaseViewHolder, item: LinkUrl) {
            // The image view is kept so the preview closure can start its animation from it.
            val imageView = holder.getView<ImageView>(R.id.imageView).apply {
                load(item.linkUrl) {
                    transformations(RoundedCornersTransformation(dp15.toFloat()))
                }
            }
            // A tap opens the full-screen preview through Mojito for this holder's image.
            holder.itemView.setOnClickListener {
                Mojito.start(
                    it.context,
                    UserDynamicActivityDynamicDetailAdapterImagePreviewClosure(this@DynamicDetailAdapter, holder, imageView)
                )
            }
        }

        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            super.onViewAttachedToWindow(holder)
            // A single image keeps its own size. Grid cells are made square, sized from the screen
            // width minus fixed margins with integer division. For example, on a 1080px screen at
            // density 3, four images give (1080 - 126) / 2 = 477px, and other counts give (1080 -
            // 138) / 3 = 314px.
            if (data.size > 1) {
                //多图时按列数把条目设为正方形
                val width = if (data.size == 4) {
                    (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(42f)) / 2
                } else {
                    (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(46f)) / 3
                }
                // The layout params are reassigned, not just changed in place, so the view takes
                // the new size on its next layout.
                holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                    this.width = width
                    this.height = width
                }
            }
        }
    }


    private inner class NineGridAdapter(private val items: List<LinkUrl>) : NineGridView.Adapter() {
        override fun getItemCount(): Int = items.size
        override fun onBindItemView(itemView: View, position: Int) {
            itemView.findViewById<ImageView>(R.id.imageView)
                .load(items[position].linkUrl) {
                    transformations(RoundedCornersTransformation(dp15.toFloat()))
                }
        }

        override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dynamic_image, parent, false)
        }

        override fun adaptFourItem(): Boolean {
            return true
        }

        override fun adaptSingleView(): Boolean {
            return true
        }

        override fun onCreateSingleView(parent: ViewGroup, viewType: Int): View {
            return if (items.isNotEmpty() && items.first().communityType == 2) {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_dynamic_single_video, parent, false)
            } else {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_dynamic_single_image, parent, false)
            }
        }

        override fun onBindSingleView(singleView: View, position: Int) {
            if (items[position].communityType == 2) {
                val video = singleView.findViewById<StandardGSYVideoPlayer>(R.id.video_player)
                video.setUp(items[position].linkUrl, false, "")
                video.titleTextView.gone()
                video.backButton.gone()
                video.fullscreenButton.gone()
                video.setIsTouchWiget(false)
                video.setNeedOrientationUtils(false)
                video.startPlayLogic()
            }
            if (items[position].communityType == 1) {
                singleView.findViewById<ImageView>(R.id.imageView)
                    .load(items[position].linkUrl) {
                        transformations(RoundedCornersTransformation(dp15.toFloat()))
                    }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses whatever video the shared manager is playing while the activity is in the
        // background.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the paused video when the activity returns.
        GSYVideoManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player, so no video outlives this screen.
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * The extra keys are private, so launcher is the one place in this class that writes the id
     * and name read above.
     */
    companion object {
        private const val ID = "id"
        private const val NAME = "name"
        fun launcher(context: Context?, id: Int, name: String) {
            // A null context starts nothing.
            if (context != null) {
                val intent = Intent(context, UserDynamicActivity::class.java)
                intent.putExtra(ID, id)
                intent.putExtra(NAME, name)
                context.startActivity(intent)
            }
        }
    }
}
