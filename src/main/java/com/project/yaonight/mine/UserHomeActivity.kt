/*
 * Shows another member's profile page. It reads a member id from the launching intent, sends
 * concurrent form POSTs for the profile, album, evaluations, dynamics and a chat option, and fills
 * the bound views and four RecyclerView adapters as the results arrive. initView runs first: it
 * sets up the layout managers, the scroll-driven toolbar and the click handlers. initRequestData
 * then loads the data, and initData redraws the profile each time it is given a UserHomeData. The
 * album, gift, follow, chat, evaluation and block actions each launch a request in lifecycleScope,
 * so any request still running is cancelled with the activity, and every request about the viewed
 * member sends the shared id field.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import coil.load

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.project.yaonight.R
import com.project.yaonight.community.UserDynamicActivity
import com.project.yaonight.databinding.ActivityUserHomeBinding
import com.project.yaonight.dialog.CommentTagDialogFragment
import com.project.yaonight.entity.DynamicItem
import com.project.yaonight.entity.EvaluateData
import com.project.yaonight.entity.MyAlbumItem
import com.project.yaonight.entity.ReceiverGiftData
import com.project.yaonight.entity.UserHomeData
import com.project.yaonight.wallet.RechargeDialogFragment
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.glide.GlideEngine
import com.bralaro.androidbaseframemvvm.common.helper.isFeMale
import com.bralaro.androidbaseframemvvm.common.helper.isMale
import com.bralaro.androidbaseframemvvm.common.http.getErrorCode
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity

import kotlinx.coroutines.launch

import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class UserHomeActivity : BaseActivity<ActivityUserHomeBinding>() {

    companion object {
        private const val ID = "id"
        private const val DYNAMIC_ID = "dynamicId"

        /**
         * Does nothing when context is null. Both ids go in as Int extras, but this class reads
         * back only ID, through the lazy id field.
         */
        fun launcher(context: Context?, id: Int, dynamicId: Int) {
            context?.let {
                val intent = Intent(it, UserHomeActivity::class.java)
                intent.putExtra(ID, id)
                intent.putExtra(DYNAMIC_ID, dynamicId)
                it.startActivity(intent)
            }
        }
    }

    /**
     * Falls back to 0 when the intent or the extra is missing, and every request then sends
     * member_id 0. Because it is lazy, it is read on first use, when the intent already exists.
     */
    private val id by lazy { intent?.getIntExtra(ID, 0) ?: 0 }

    /**
     * A single LayoutParams instance shared by the hope chips and the tag chips. initData changes
     * its margin before it copies it into each chip.
     */
    private val llLayoutParams: LinearLayout.LayoutParams by lazy(UserHomeActivityLlLayoutParamsClosure)
    /**
     * True while the hope, tag and sign sections are shown. Only the tvFold handler changes it.
     */
    private var fold = true


    /**
     * The adapters are created with the activity, so initView can attach them to their lists
     * before any data arrives.
     */
    val flexAdapter = FlexAdapter()

    val albumAdapter = AlbumAdapter()

    val dynamicAdapter = DynamicAdapter()


    private val receiverGiftAdapter = ReceiverGiftAdapter()

    override fun ActivityUserHomeBinding.initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back_black)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // All three start fully transparent, so the header image shows through until the page is
        // scrolled.
        mBinding.statusBar.alpha = 0f
        mBinding.toolbar.alpha = 0f
        mBinding.tvTitle.alpha = 0f
        SizeUtils.dp2px(342f)
        // setOnScrollChangeListener on a View needs API 23. On older devices the bar stays
        // transparent and keeps its black icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding.nestedScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY == 0) {
                    mBinding.statusBar.alpha = 0f
                    mBinding.toolbar.alpha = 0f
                    mBinding.tvTitle.alpha = 0f
                    toolbar.setNavigationIcon(R.drawable.ic_back_black)
                    ivMore.setImageResource(R.drawable.iv_more_black)
                } else {
                    mBinding.statusBar.alpha = 1f
                    mBinding.toolbar.alpha = 1f
                    mBinding.tvTitle.alpha = 1f
                    toolbar.setNavigationIcon(R.drawable.ic_back_white)
                    ivMore.setImageResource(R.drawable.iv_more_white)
                }
            }
        }
        mBinding.recyclerViewComment.run {
            // Rows wrap, so evaluation tags of different widths flow over several lines.
            val flexboxLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            layoutManager = flexboxLayoutManager
            adapter = flexAdapter
        }
        recyclerViewAlbum.run {
            // Three columns with 8dp spacing passed to GridSpaceItemDecoration. The dynamics grid
            // below uses the same setup.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    initialSpanWidth = dp2px(8f),
                    spanWidth = dp2px(8f)
                )
            )
            adapter = albumAdapter
        }
        // The adapter shows this layout when the album list is empty.
        albumAdapter.setEmptyView(R.layout.user_home_album_empty)
        albumAdapter.setOnItemClickListener { _, _, position ->
            if (albumAdapter.showMask) {
                val dialog = UserHomeChatDialogFragment.newInstance(
                    "是否解锁相册！",
                    "",
                    "使用${albumAdapter.payCoin}遥币付费解锁",
                    "取消"
                )
                dialog.setActionListener(
                    UserHomeActivityInitViewClosure5x1x1(this@UserHomeActivity),
                    UserHomeActivityInitViewClosure5x1x2
                )
                dialog.show(supportFragmentManager, "album")
            } else {
                // Passes a copy of the whole album and the tapped position, so the preview can
                // page through every photo.
                PreviewAlbumActivity.launcher(
                    this@UserHomeActivity,
                    albumAdapter.data.toCollection(ArrayList()),
                    position,
                    0
                )
            }
        }
        recyclerViewDynamic.run {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    initialSpanWidth = dp2px(8f),
                    spanWidth = dp2px(8f)
                )
            )
            adapter = dynamicAdapter
        }
        recyclerViewGift.run {
            // Gifts use four columns with the same 8dp spacing.
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(
                GridSpaceItemDecoration(
                    4,
                    initialSpanWidth = dp2px(8f),
                    spanWidth = dp2px(8f)
                )
            )
            adapter = receiverGiftAdapter
        }
        ivSendGift.setOnDebouncedClickListener {
            // The dialog is opened for the viewed member's id, and its listener is built from this
            // activity.
            val dialog = SendGiftDialogFragment.newInstance(id)
            dialog.setActionListener(UserHomeActivityGiftSentClosure(this@UserHomeActivity))
            dialog.show(supportFragmentManager, "gift")
        }
        tvAlbumMore.setOnDebouncedClickListener {
            // Same unlock check as a tap on a photo. Without the mask, it opens the full album and
            // passes the name read from tvName.
            if (albumAdapter.showMask) {
                val dialog = UserHomeChatDialogFragment.newInstance(
                    "是否解锁相册！",
                    "",
                    "使用${albumAdapter.payCoin}遥币付费解锁",
                    "取消"
                )
                dialog.setActionListener(
                    UserHomeActivityInitViewClosure9x1x1(this@UserHomeActivity),
                    UserHomeActivityInitViewClosure9x1x2
                )
                dialog.show(supportFragmentManager, "album")
            } else {
                OtherAlbumActivity.launcher(this@UserHomeActivity, id, tvName.text.toString())
            }
        }
        tvDynamicMore.setOnDebouncedClickListener {
            // tvName stays empty until initData has run, so a tap before the profile loads passes
            // an empty name.
            UserDynamicActivity.launcher(this@UserHomeActivity, id, tvName.text.toString())
        }
        ivComment.setOnDebouncedClickListener {
            val dialog = CommentTagDialogFragment.newInstance(id)
            dialog.setActionListener(UserHomeActivitySendEvaluateClosure(this@UserHomeActivity))
            dialog.show(supportFragmentManager, "comment")
        }
        tvFold.setOnDebouncedClickListener {
            // With fold true, a tap hides the three sections and changes the label and the arrow.
            // The next tap shows them again and restores both.
            if (fold) {
                fold = false
                tvFold.text = "展开"
                ivArrow.setImageResource(R.drawable.ic_arrow_home_down)
                llHope.gone()
                llTag.gone()
                llSign.gone()
            } else {
                fold = true
                tvFold.text = "收起"
                ivArrow.setImageResource(R.drawable.ic_arrow_home_up)
                llHope.visible()
                llTag.visible()
                llSign.visible()
            }
        }

        // The two checks are independent. If neither holds, the layout's default visibility is
        // kept. When isMale() holds, the gift section shows and the chat and add-wx icons hide.
        if (isMale()) {
            tvGiveGift.visible()
            recyclerViewGift.visible()
            ivMaleChat.gone()
            viewMaleAction.visible()
            mBinding.ivAddWx.gone()
        }

        if (isFeMale()) {
            tvGiveGift.gone()
            recyclerViewGift.gone()
            ivMaleChat.visible()
            viewMaleAction.gone()
        }
    }

    /**
     * The profile and album loads plus three more requests run concurrently, so responses can
     * arrive in any order and each success handler is its own callback object. A failed request
     * shows its error, and only a failed profile load closes the page.
     */
    override fun initRequestData() {
        getUserHomeData()
        getAlbum()
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.user_evaluat)
                .add("member_id", id)
                .toParser(UserHomeActivityEvaluateListParser())
                .awaitResult(UserHomeActivityEvaluateListSuccessClosure(this@UserHomeActivity))
                .onFailure {
                    it.show()
                }
        }
        lifecycleScope.launch {
            // Asks for one page of this member's dynamics, with px 1 and pz 10.
            RxHttp.postForm(NetBaseUrlConstant.dynamic_list)
                .add("px", 1)
                .add("pz", 10)
                .add("member_id", id)
                .toParser(UserHomeActivityDynamicListParser())
                .awaitResult(UserHomeActivityDynamicListSuccessClosure(this@UserHomeActivity))
                .onFailure {
                    it.show()
                }
        }

        lifecycleScope.launch {
            // Sends no member id. A callback object built from this activity handles the result.
            RxHttp.postForm(NetBaseUrlConstant.show_add_chat)
                .toParser(UserHomeActivityAddWxParser())
                .awaitResult(UserHomeActivityAddWxSuccessClosure(this@UserHomeActivity))
                .onFailure {
                    it.show()
                }
        }
    }

    private fun getAlbum() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.my_album)
                .add("member_id", id)
                .toParser(UserHomeActivityGetAlbumParser())
                .awaitResult(UserHomeActivityGetAlbumSuccessClosure(this@UserHomeActivity))
                .onFailure {
                    it.show()
                }
        }
    }

    /**
     * Public, so it can be called again to refresh the page. If the request fails, the error is
     * shown and the activity closes, because there is no profile to display.
     */
    fun getUserHomeData() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.user_home)
                .add("member_id", id)
                .toParser(UserHomeActivityGetUserHomeDataInvokeSuspendInlinedToResponseClosure1x1())
                .awaitResult(UserHomeActivityGetUserHomeDataClosure1x1(this@UserHomeActivity))
                .onFailure {
                    it.show()
                    finish()
                }
        }
    }

    /**
     * Can run more than once. The chip containers are cleared and the click listeners are
     * replaced, so each call redraws everything from the given data.
     */
    fun initData(userHomeData: UserHomeData) {
        mBinding.run {
            tvTitle.text = userHomeData.nickname
            ivBg.load(userHomeData.background)
            tvName.text = userHomeData.nickname
            ivSex.setImageResource(
                if (userHomeData.sex == Constant.FEMALE) R.drawable.ic_female_red else R.drawable.ic_male_blue
            )
            if (userHomeData.vip == 1) ivVip.gone() else ivVip.visible()
            if (userHomeData.is_real == 1) ivReal.gone() else ivReal.visible()
            if (userHomeData.is_goddess == 1) ivGoddess.gone() else ivGoddess.visible()

            tvDesc.text = "${userHomeData.age}岁·${userHomeData.star_sign}"
            // Only is_online 2 counts as online, and any other value shows offline.
            tvOnline.text = if (userHomeData.is_online == 2) "在线" else "离线"
            tvDistance.text = userHomeData.juli
            tvCity.text = userHomeData.city_name
            // follow is compared as a String, unlike the Int flags around it.
            if (userHomeData.follow == "2") {
                ivFollow.setImageResource(R.drawable.ic_user_home_follow)
            } else {
                ivFollow.setImageResource(R.drawable.ic_user_home_no_follow)
            }
            // When evaluate is 2, it shows ic_user_home_comment and disables the button, so the
            // comment dialog cannot be opened from it.
            if (userHomeData.evaluate == 2) {
                ivComment.setImageResource(R.drawable.ic_user_home_comment)
                ivComment.isEnabled = false
            } else {
                ivComment.setImageResource(R.drawable.ic_user_home_no_comment)
                ivComment.isEnabled = true
            }
            tvHeight.text = "${userHomeData.height}m"
            tvWeight.text = "${userHomeData.weight}kg"

            tvJob.text = userHomeData.career
            // permanent_city_str holds a JSON array of strings. For example, ["A","B"] becomes "A,
            // B" through joinToString's default separator. Null or empty text gives an empty label
            // and is never parsed.
            val permanentCityStr = userHomeData.permanent_city_str.orEmpty()
            tvPermanentCity.text = if (permanentCityStr.isNotEmpty()) {
                val cityList: List<String> = GsonUtils.fromJson(
                    permanentCityStr,
                    GsonUtils.getListType(String::class.java)
                )
                cityList.joinToString()
            } else ""
            // orEmpty turns a null gift list into an empty one, which clears the grid instead of
            // keeping old gifts.
            receiverGiftAdapter.setNewInstance(userHomeData.gift_list.orEmpty().toMutableList())

            // Cleared first, so a repeated call does not add a second set of chips. The tag
            // container below is handled the same way.
            llHopeContainer.removeAllViews()
            userHomeData.hope?.forEachIndexed { index, item ->
                val superTextView = SuperTextView(this@UserHomeActivity)
                superTextView.text = item
                superTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                superTextView.setTextColor(ColorUtils.getColor(R.color.white))
                superTextView.setCorner(dp2px(4f).toFloat())
                superTextView.setSolid(Color.parseColor("#4DFFFFFF"))
                superTextView.setPadding(dp2px(6f), dp2px(4f), dp2px(6f), dp2px(4f))
                // The first chip gets no start margin and each later chip gets 12dp. For example,
                // three items get margins of 0, 12dp and 12dp. Each chip has 12sp white text, 4dp
                // corners and 6dp by 4dp padding on a semi-transparent white fill.
                if (index == 0) llLayoutParams.marginStart = dp2px(0f)
                else llLayoutParams.marginStart = dp2px(12f)
                // each tag keeps its own copy so later margin changes don't affect it
                superTextView.layoutParams = LinearLayout.LayoutParams(llLayoutParams)
                llHopeContainer.addView(superTextView)
            }

            llTagContainer.removeAllViews()
            userHomeData.friend_program?.forEachIndexed { index, item ->
                val superTextView = SuperTextView(this@UserHomeActivity)
                superTextView.text = item
                superTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                superTextView.setTextColor(ColorUtils.getColor(R.color.white))
                superTextView.setCorner(dp2px(4f).toFloat())
                superTextView.setSolid(Color.parseColor("#4DFFFFFF"))
                superTextView.setPadding(dp2px(6f), dp2px(4f), dp2px(6f), dp2px(4f))
                if (index == 0) llLayoutParams.marginStart = dp2px(0f)
                else llLayoutParams.marginStart = dp2px(12f)
                superTextView.layoutParams = LinearLayout.LayoutParams(llLayoutParams)
                llTagContainer.addView(superTextView)
            }

            tvSign.text = userHomeData.introduce

            // Each call replaces the previous listeners, and every new listener captures the
            // userHomeData from this call.
            ivMore.setOnDebouncedClickListener(
                block = UserHomeActivityBlackReportClosure(userHomeData, this@UserHomeActivity)
            )
            ivFollow.setOnDebouncedClickListener {
                follow(userHomeData)
            }

            // Both chat buttons call imDayCount with the same member_id and nim_accid from the
            // profile.
            ivMaleChat.setOnDebouncedClickListener {
                imDayCount(userHomeData.member_id, userHomeData.nim_accid)
            }
            ivFemaleChat.setOnDebouncedClickListener {
                imDayCount(userHomeData.member_id, userHomeData.nim_accid)
            }

            // Goes through maleGoChat with the profile's member_id, not the intent id.
            ivAddWx.setOnDebouncedClickListener {
                maleGoChat(userHomeData.member_id)
            }
        }
    }


    /**
     * Requests the unlock of the viewed member's album and hands the prompt dialog to the success
     * callback. On failure the error is shown, and error code 909 also opens the recharge dialog.
     */
    fun feeAlbum(dialogFragment: DialogFragment) {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.photo_fee)
                .add("member_id", id)
                .toParser(UserHomeActivityFeeAlbumInvokeSuspendInlinedToResponseClosure1x1())
                .awaitResult(UserHomeActivityFeeAlbumClosure1x1(this@UserHomeActivity, dialogFragment))
                .onFailure {
                    it.show()
                    if (it.getErrorCode() == 909) {
                        showRechargeDialog()
                    }
                }
        }
    }


    /**
     * The id parameter shadows the id field, so the launched block gets the member id from the
     * profile data.
     */
    private fun imDayCount(id: Int, nimAccid: String) {
        lifecycleScope.launch(block = UserHomeActivityImDayCountClosure(id, this@UserHomeActivity, nimAccid))
    }

    fun maleGoChat(id: Int) {
        lifecycleScope.launch(block = UserHomeActivityMaleGoChatClosure(id, this@UserHomeActivity))
    }

    /**
     * Confirming the pay dialog calls payChat with the same id and a success callback built from
     * this activity and that id.
     */
    fun showPayChat(payCoin: Int, id: Int) {
        val payChatDialog = ChatPayDialogFragment.newInstance(payCoin)
        payChatDialog.setActionListener {
            payChat(id, UserHomeActivityShowPayChatClosure1x1(this@UserHomeActivity, id))
        }
        payChatDialog.show(supportFragmentManager, "payChat")
    }

    fun payChat(id: Int, paySuccess: () -> Unit) {
        lifecycleScope.launch(block = UserHomeActivityPayChatClosure(id, paySuccess, this@UserHomeActivity))
    }


    fun vipChat(id: Int, success: () -> Unit) {
        lifecycleScope.launch(block = UserHomeActivityVipChatClosure(id, success))
    }

    fun showRechargeDialog() {
        val dialog = RechargeDialogFragment.newInstance()
        dialog.setActionListener(UserHomeActivityShowRechargeDialogClosure1x1)
        dialog.show(supportFragmentManager, "recharge")
    }

    fun black(userHomeData: UserHomeData) {
        lifecycleScope.launch(block = UserHomeActivityBlackClosure(userHomeData))
    }

    /**
     * Joins the ids with commas and then drops the trailing comma. For example, [3, 7] builds
     * "3,7," and substring leaves "3,7". Expects at least one id. If the request fails, the error
     * is shown and the page closes.
     */
    fun sendEvaluate(list: MutableList<Int>) {
        val builder = StringBuilder()
        list.forEach {
            builder.append(it)
            builder.append(",")
        }
        val evaluate = builder.substring(0, builder.length - 1)
        LogUtils.i("evaluate", evaluate)
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.send_evaluate)
                .add("member_id", id)
                .add("type_ids", evaluate)
                .toParser(UserHomeActivitySendEvaluateParser())
                .awaitResult(UserHomeActivitySendEvaluateSuccessClosure(this@UserHomeActivity))
                .onFailure {
                    it.show()
                    finish()
                }
        }
    }


    private fun follow(userHomeData: UserHomeData) {
        lifecycleScope.launch(block = UserHomeActivityFollowClosure(userHomeData, this@UserHomeActivity))
    }

    /**
     * Binds each evaluation's name onto the tag view of item_evaluate.
     */
    inner class FlexAdapter :
        BaseQuickAdapter<EvaluateData, BaseViewHolder>(R.layout.item_evaluate) {
        override fun convert(holder: BaseViewHolder, item: EvaluateData) {
            holder.getView<SuperTextView>(R.id.tv_tag).text = item.name
        }
    }

    /**
     * showMask and payCoin are mutable, and both binding and the initView click handlers read
     * them. Changing either does not rebind the rows on its own.
     */
    inner class AlbumAdapter(var showMask: Boolean = false, var payCoin: Int = 0) :
        BaseQuickAdapter<MyAlbumItem, BaseViewHolder>(R.layout.item_album) {
        override fun convert(holder: BaseViewHolder, item: MyAlbumItem) {
            // The mask is visible only while showMask is true.
            holder.setGone(R.id.iv_mask, !showMask)
            val ivAlbum = holder.getView<ImageView>(R.id.iv_album)
            GlideEngine.createGlideEngine().loadImage(ivAlbum.context, item.file_url, ivAlbum)
        }
    }

    /**
     * Reuses the album item layout. Each cell shows the image of the first linkUrl entry, so an
     * item needs at least one link.
     */
    inner class DynamicAdapter :
        BaseQuickAdapter<DynamicItem, BaseViewHolder>(R.layout.item_album) {
        override fun convert(holder: BaseViewHolder, item: DynamicItem) {
            val ivImage = holder.getView<ImageView>(R.id.iv_album)
            GlideEngine.createGlideEngine()
                .loadImage(ivImage.context, item.linkUrl.first().linkUrl, ivImage)
            // The listener is set on every bind, so a recycled cell always opens the item it is
            // showing now.
            holder.itemView.setOnDebouncedClickListener(
                block = UserHomeActivityDynamicDetailClosure(this, item)
            )
        }
    }

    /**
     * Filled only from initData's gift_list.
     */
    private inner class ReceiverGiftAdapter :
        BaseQuickAdapter<ReceiverGiftData, BaseViewHolder>(R.layout.item_receiver_gift) {
        override fun convert(holder: BaseViewHolder, item: ReceiverGiftData) {
            val ivIcon = holder.getView<ImageView>(R.id.iv_gift)
            ivIcon.load(item.gift_img)
            // Shows the count with an x prefix, so num 3 gives "x3".
            holder.setText(R.id.tv_gift, "x${item.num}")
        }
    }
}
