/*
 * Shows one community post's detail screen, started through launcher with the post id, author id
 * and list position as intent extras. On start it requests the post details and the first page of
 * comments, then fetches further comment pages on load-more, with page as the shared counter.
 * Comments render through CommentAdapter, and post images render through DynamicDetailAdapter or
 * NineGridAdapter, each of which opens a Mojito preview on tap. The input panel follows the soft
 * keyboard height. Liking, commenting and following each launch a coroutine in lifecycleScope, and
 * video playback through GSYVideoManager follows pause, resume and destroy.
 */
package com.project.yaonight.community

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.project.yaonight.databinding.ActivityDynamicDetailBinding
import com.project.yaonight.domain.BaseChatActivity
import com.project.yaonight.entity.Comment
import com.project.yaonight.entity.DynamicDetailData
import com.project.yaonight.entity.LinkUrl
import com.project.yaonight.main.ReportActivity
import com.project.yaonight.mine.UserHomeChatDialogFragment
import com.bralaro.androidbaseframemvvm.base.ktx.animateHeight
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.constant.SpKey
import com.bralaro.androidbaseframemvvm.common.http.getErrorCode
import com.bralaro.androidbaseframemvvm.common.http.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.coroutines.launch
import me.simple.view.NineGridView
import net.mikaelzero.mojito.Mojito
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser
import com.project.yaonight.R

/**
 * Serves as its own soft-keyboard listener and load-more listener, so onSoftInputChanged and
 * onLoadMore are called by KeyboardUtils and the refresh layout rather than by this class.
 */
class DynamicDetailActivity : BaseChatActivity<ActivityDynamicDetailBinding>(), KeyboardUtils.OnSoftInputChangedListener, OnRefreshLoadMoreListener {

    companion object {
        private const val DYNAMIC_ID = "dynamic_id"
        private const val MEMBER_ID = "member_id"
        private const val POSITION = "position"

        /**
         * A null context makes this return without starting anything, and the three extras it
         * writes are the keys read back by the lazy properties below.
         */
        fun launcher(context: Context?, dynamicId: Int, memberId: Int, position: Int) {
            context ?: return
            val intent = Intent(context, DynamicDetailActivity::class.java)
            intent.putExtra(DYNAMIC_ID, dynamicId)
            intent.putExtra(MEMBER_ID, memberId)
            intent.putExtra(POSITION, position)
            context.startActivity(intent)
        }
    }

    /**
     * Author of the post, read once from the extras, or 0 when the extra or the intent is missing.
     * It is also what ReportActivity receives and what the stored UID is compared against.
     */
    internal val memberId by lazy {
        intent?.getIntExtra(MEMBER_ID, 0) ?: 0
    }

    internal val dynamicId by lazy {
        intent?.getIntExtra(DYNAMIC_ID, 0) ?: 0
    }

    /**
     * List position handed in by launcher, defaulting to 0 like the other extras.
     */
    internal val position by lazy {
        intent?.getIntExtra(POSITION, 0) ?: 0
    }

    /**
     * One-based comment page sent as "px". onLoadMore raises it before the request, and a failed
     * request lowers it again so the next load-more asks for the same page.
     */
    internal var page = 1
    internal val commentAdapter = CommentAdapter()
    /**
     * Corner radius in pixels for post images. It is lazy because the activity's resources can
     * only be used once it is attached, not while its fields are constructed.
     */
    private val dp15 by lazy {
        dp2px(this@DynamicDetailActivity, 15f)
    }

    override fun ActivityDynamicDetailBinding.initView() {
        tvTitle.text = "动态详情"
        tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        toolBar.setNavigationIcon(R.drawable.ic_back_white)
        toolBar.setNavigationOnClickListener { finish() }
        recyclerViewComment.layoutManager = LinearLayoutManager(recyclerViewComment.context)
        // Thin translucent gray divider between comments, inset 66dp from the start so it lines up
        // past the avatar and 22dp from the end.
        recyclerViewComment.context.dividerBuilder()
            .size(1,2)
            .color(Color.parseColor("#33999999"))
            .insets(dp2px(this@DynamicDetailActivity, 66f), dp2px(this@DynamicDetailActivity, 22f))
            .build()
            .addTo(recyclerViewComment)
        recyclerViewComment.adapter = commentAdapter

        mBinding.ivComment.setOnDebouncedClickListener {
            KeyboardUtils.showSoftInput(mBinding.editText)
        }
        mBinding.ivPraise.setOnDebouncedClickListener {
            likeDynamic()
        }
        mBinding.tvSend.setOnDebouncedClickListener {
            sendComment()
        }
        ivMore.setOnDebouncedClickListener {
            ReportActivity.launcher(this@DynamicDetailActivity, 1, memberId)
        }
        // Pairs with the unregister call in onDestroy, which must run to keep the keyboard
        // listener from outliving this screen.
        KeyboardUtils.registerSoftInputChangedListener(this@DynamicDetailActivity, this@DynamicDetailActivity)

        // Pull-to-refresh is off, so only load-more can trigger, and onRefresh is left empty.
        mBinding.smartRefresh.setEnableRefresh(false)
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this@DynamicDetailActivity)
        // Hides the chat button on one's own post. When no UID is stored and the author extra is
        // missing, both values are 0, so the button is hidden as well.
        SpUtils.getInt(SpKey.UID, 0)?.let {
            if (it == memberId) {
                ivChat.gone()
            }
        }
    }

    /**
     * Increments first so getComment sends the next page. For example, page 1 becomes 2 and the
     * request carries px=2.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        getComment()
    }

    /**
     * A height of 0 means the keyboard closed, so the panel shrinks back to its 48dp resting
     * height. Otherwise it grows to the keyboard height so the input stays above it.
     */
    override fun onSoftInputChanged(height: Int) {
        if (height == 0) {
            mBinding.inputPanel.animateHeight(dp2px(this@DynamicDetailActivity, 48f))
        } else {
            mBinding.inputPanel.animateHeight(height)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    /**
     * Releases every player and removes the keyboard listener that initView registered with this
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    /**
     * Starts two independent requests. getComment runs right after the details coroutine is
     * launched, not after it completes, so either response may arrive first. A 500 error on the
     * details closes the screen, while other errors only show a message.
     */
    override fun initRequestData() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.dynamic_details)
                .add("communityId", dynamicId)
                .toParser(DynamicDetailActivityInitRequestDataParser())
                .awaitResult(DynamicDetailActivityInitRequestDataSuccessClosure(this@DynamicDetailActivity))
                .onFailure {
                    show(it)
                    if (it.getErrorCode() == 500) {
                        finish()
                    }
                }
        }
        getComment()
    }

    /**
     * Requests a fixed page size of 10 for the current page. On failure it ends the load-more
     * animation and, only when page is above 1, steps it back. For example, a failed px=3 leaves
     * page at 2, so the next load-more retries page 3.
     */
    private fun getComment() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.detail_comment_list)
                .add("communityId", dynamicId)
                .add("px", page)
                .add("pz", 10)
                .toParser(DynamicDetailActivityGetCommentParser())
                .awaitResult(DynamicDetailActivityGetCommentSuccessClosure(this@DynamicDetailActivity))
                .onFailure {
                    mBinding.smartRefresh.finishLoadMore()
                    if (page > 1) page--
                    show(it)
                }
        }
    }

    /**
     * The post data must be non-null here, because the !! throws before the coroutine is launched
     * if it is null.
     */
    internal fun follow(memberId: Int, dynamicDetailData: DynamicDetailData?) {
        lifecycleScope.launch(block = DynamicDetailActivityFollowClosure(memberId, dynamicDetailData!!, this@DynamicDetailActivity))
    }

    /**
     * Rejects an empty field with a toast before any request. Because only isEmpty is checked,
     * text made of spaces is still sent.
     */
    private fun sendComment() {
        val content = mBinding.editText.text.toString()
        if (content.isEmpty()) {
            "请输入要评论的内容".toast()
            return
        }
        // Error 604 offers an upgrade dialog and 605 offers a verification dialog. Each dialog
        // gets its own confirm and cancel actions, and the message from show is displayed first in
        // both cases.
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.send_comment)
                .add("communityId", dynamicId)
                .add("content", content)
                .toParser(DynamicDetailActivitySendCommentInvokeSuspendInlinedToResponseClosure1x1())
                .awaitResult(DynamicDetailActivitySendCommentSuccessClosure(this@DynamicDetailActivity))
                .onFailure {
                    show(it)
                    if (it.getErrorCode() == 604) {
                        UserHomeChatDialogFragment.newInstance("是否继续评价", "", "升级会员", "取消").apply {
                            setActionListener(
                                DynamicDetailActivitySendCommentClosure1x2x1x1(this@DynamicDetailActivity),
                                DynamicDetailActivitySendCommentClosure1x2x1x2)
                            show(supportFragmentManager, "dialog")
                        }
                    }
                    if(it.getErrorCode() == 605){
                        UserHomeChatDialogFragment.newInstance("你还没有进行认证！", "认证你的真实性后,才能评论", "马上认证，快速完成", "取消").apply {
                            setActionListener(
                                DynamicDetailActivitySendCommentClosure1x2x2x1(this@DynamicDetailActivity),
                                DynamicDetailActivitySendCommentClosure1x2x2x2)
                            show(supportFragmentManager, "dialog")
                        }
                    }
                }
        }
    }

    /**
     * Each tap sends one like request. The debounced click listener set in initView is what limits
     * rapid repeat calls.
     */
    private fun likeDynamic() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.like_dynamic)
                .add("communityId", dynamicId)
                .toParser(DynamicDetailActivityLikeDynamicParser())
                .awaitResult(DynamicDetailActivityLikeDynamicSuccessClosure(this@DynamicDetailActivity))
                .onFailure {
                    show(it)
                }
        }
    }

    /**
     * Binds each comment row: a circle-cropped avatar, nickname, sex icon, text and creation time.
     */
    inner class CommentAdapter :
        BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.item_comment) {

        override fun convert(holder: BaseViewHolder, item: Comment) {
            val imageView = holder.getView<ImageView>(R.id.iv_avatar)
            imageView.load(item.avatar) {
                transformations(CircleCropTransformation())
            }
            holder.setText(R.id.tv_name, item.nickname)
            // Any sex value other than Constant.FEMALE, including an unexpected one, shows the
            // male icon.
            holder.setImageResource(R.id.iv_sex, if (item.sex == Constant.FEMALE) R.drawable.ic_female_red else R.drawable.ic_male_blue)
            holder.setText(R.id.tv_content, item.commentContent)
            holder.setText(R.id.tv_time, item.createTime)
        }

    }

    /**
     * Forwards the activity's lifecycle to the shared video manager so playback pauses with the
     * screen.
     */
    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    /**
     * View type 0 uses the grid-cell layout and type 1 uses the single-image layout, so each
     * LinkUrl's item type must be one of these two.
     */
    inner class DynamicDetailAdapter :
        BaseMultiItemQuickAdapter<LinkUrl, BaseViewHolder>() {

        init {
            addItemType(0, R.layout.item_dynamic_image)
            addItemType(1, R.layout.item_dynamic_single_image)
        }

        override fun convert(holder: BaseViewHolder, item: LinkUrl) {
            val imageView = holder.getView<ImageView>(R.id.imageView)
            imageView.load(item.linkUrl) {
                transformations(RoundedCornersTransformation(dp15.toFloat()))
            }
            // Tapping an image opens a Mojito preview built from this adapter, the holder and the
            // tapped ImageView.
            holder.itemView.setOnClickListener {
                Mojito.start(this@DynamicDetailActivity, DynamicDetailActivityDynamicDetailAdapterImagePreviewClosure(this, holder, imageView))
            }
        }

        /**
         * Resizes cells into squares only when there is more than one image, so a single image
         * keeps its layout size. Four images use two columns and any other count uses three. On a
         * 1080px-wide screen at density 3, four images give (1080-126)/2=477px and six give
         * (1080-138)/3=314px.
         */
        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            super.onViewAttachedToWindow(holder)
            if (this.data.size > 1) {
                val dynamicImageSize: Int = if (this.data.size == 4) {
                    (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(
                        42f)) / 2
                } else {
                    (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(
                        46f)) / 3
                }
                val lp = holder.itemView.layoutParams
                lp.width = dynamicImageSize
                lp.height = dynamicImageSize
                holder.itemView.layoutParams = lp
            }
        }
    }

    /**
     * Feeds a fixed image list to NineGridView, and getItemCount reports its size.
     */
    inner class NineGridAdapter(internal val items: List<LinkUrl>) : NineGridView.Adapter() {

        var onItemViewClick: ((LinkUrl, Int) -> Unit)? = null

        override fun onCreateItemView(parent: ViewGroup, viewType: Int): View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dynamic_image, parent, false)

        /**
         * Inflates the layout used when the grid shows a lone image.
         */
        override fun onCreateSingleView(parent: ViewGroup, viewType: Int): View {
            return LayoutInflater.from(parent.context).inflate(R.layout.item_dynamic_single_image, parent, false)
        }

        /**
         * The index comes from NineGridView and addresses items directly. Binding matches
         * onBindSingleView, with a rounded image and a preview tap that passes this index.
         */
        override fun onBindItemView(itemView: View, index: Int) {
            val item = items[index]
            val imageView = itemView.findViewById<ImageView>(R.id.imageView)
            imageView.load(item.linkUrl) {
                transformations(RoundedCornersTransformation(dp15.toFloat()))
            }
            itemView.setOnClickListener {
                Mojito.start(this@DynamicDetailActivity, DynamicDetailActivityNineGridAdapterImagePreviewClosure(this, index, imageView))
            }
        }

        override fun onBindSingleView(singleView: View, index: Int) {
            val item = items[index]
            val imageView = singleView.findViewById<ImageView>(R.id.imageView)
            imageView.load(item.linkUrl) {
                transformations(RoundedCornersTransformation(dp15.toFloat()))
            }
            singleView.setOnClickListener {
                Mojito.start(this@DynamicDetailActivity, DynamicDetailActivityNineGridAdapterImagePreviewClosure(this, index, imageView))
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }


        /**
         * Both flags return true, switching on NineGridView's special handling for four images and
         * for a single image, which uses onCreateSingleView and onBindSingleView.
         */
        override fun adaptFourItem() = true
        override fun adaptSingleView() = true

    }

}
