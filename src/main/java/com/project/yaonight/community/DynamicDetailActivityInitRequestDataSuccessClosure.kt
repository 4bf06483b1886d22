/*
 * Fills the dynamic detail screen from one loaded DynamicDetailData by writing the author's
 * profile, the post text, the counts and the button states into the activity's binding. The follow
 * and chat buttons get debounced listeners that build closures around this same data object, so
 * each click acts on the data from this call. The media area is then rebuilt from scratch. The
 * container is emptied and gets either an image RecyclerView or a single video player, depending
 * on the first media item. The isComment value controls the comment views, and a value of 2 hides
 * the input and the list in favour of the empty view.
 */
package com.project.yaonight.community

import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.project.yaonight.R
import com.project.yaonight.entity.DynamicDetailData
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class DynamicDetailActivityInitRequestDataSuccessClosure(private val dynamicDetailActivity: DynamicDetailActivity) :
    (DynamicDetailData) -> Unit {
    override fun invoke(it: DynamicDetailData) {
        dynamicDetailActivity.mBinding.apply {
            ivAvatar.load(it.res.avatar) { transformations(CircleCropTransformation()) }
            tvName.text = it.res.nickname
            // Any sex value other than Constant.FEMALE gets the male icon, including an unexpected
            // value.
            ivSex.setImageResource(if (it.res.sex == Constant.FEMALE) R.drawable.ic_female_red else R.drawable.ic_male_blue)
            tvDesc.text =
                "${it.res.age}岁 · ${it.res.weight}kg · ${it.res.gpsCity}"
            tvContent.text = it.res.content
            tvTime.text = it.res.createTime
            tvDistance.text = it.res.juLi
            // Commenting is enabled only when isComment is exactly 1, so any other value disables
            // the icon, not just 2.
            ivComment.isEnabled = it.res.isComment == 1
            if (it.res.isLike) {
                ivPraise.isEnabled = true
                ivPraise.setImageResource(R.drawable.ic_no_praise_66)
            } else {
                ivPraise.isEnabled = false
                ivPraise.setImageResource(R.drawable.ic_praise_66)
            }
            // Only follow == 2 shows the selected icon, and every other value shows the normal
            // one.
            ivFollow.setImageResource(if (it.res.follow == 2) R.drawable.ic_follow_select_66 else R.drawable.ic_follow_normal_66)
            dynamicDetailActivity.mBinding.ivFollow.setOnDebouncedClickListener { view ->
                DynamicDetailActivityFollowClickClosure(dynamicDetailActivity, it)(view)
            }
            tvPraise.text = it.res.likeCount.toString()
            // For example, with commentCount 5 the title gets "(5)" appended unless isComment is
            // 2, in which case no count is shown.
            tvComment.text =
                if (it.res.isComment == 2) "全部评论" else "全部评论(${it.res.commentCount})"
            if (it.res.isComment == 2) {
                viewInput.gone()
                smartRefresh.gone()
                viewEmpty.visible()
            }
            ivChat.setOnDebouncedClickListener { view ->
                DynamicDetailActivityChatClickClosure(dynamicDetailActivity, it)(view)
            }
            //如果是1就显示图片列表，如果是2就显示视频播放器
            val isShowType = if (it.res.linkUrl.isNotEmpty()) {
                // Only the first item decides the mode. A list whose first entry has communityType
                // 2 is shown as video even if later entries differ, and an empty list falls into
                // the image branch.
                if (it.res.linkUrl.first().communityType == 2) {
                    2
                } else {
                    1
                }
            } else {
                1
            }
            // Clearing first keeps a repeated call from stacking a second list or player under the
            // earlier one.
            container.removeAllViews()
            when (isShowType) {
                1 -> {
                    //只有1个就是大图
                    val rvImage = RecyclerView(dynamicDetailActivity)
                    // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the list spans
                    // the width and grows with its rows.
                    container.addView(rvImage, FrameLayout.LayoutParams(-1, -2))
                    // With no media items, the RecyclerView stays in the container with no layout
                    // manager or adapter.
                    if (it.res.linkUrl.isNotEmpty()) {
                        // A single image gets type 1 and a vertical linear list. Two or more
                        // images all get type 0 and a grid.
                        if (it.res.linkUrl.size == 1) {
                            it.res.linkUrl.forEach { url ->
                                url.type = 1
                            }
                            rvImage.layoutManager =
                                LinearLayoutManager(dynamicDetailActivity)
                        } else {
                            it.res.linkUrl.forEach { url ->
                                url.type = 0
                            }
                            // Exactly four images form a 2-column grid, two rows of two, with 10dp
                            // for both spacings. Any other count from two up uses 3 columns, so 5
                            // images fill one row of three and a second row of two.
                            if (it.res.linkUrl.size == 4) {
                                rvImage.layoutManager =
                                    GridLayoutManager(dynamicDetailActivity, 2)
                                val horizontalSpace = dp2px(dynamicDetailActivity, 10F)
                                val verticalSpace = dp2px(dynamicDetailActivity, 10F)
                                rvImage
                                    .addItemDecoration(
                                        GridSpaceItemDecoration(
                                            2,
                                            horizontalSpace,
                                            verticalSpace
                                        )
                                    )
                            } else {
                                //网格布局
                                rvImage.layoutManager =
                                    GridLayoutManager(dynamicDetailActivity, 3)
                                // The 3-column decoration gets 0 where the 2-column one gets its
                                // horizontal spacing, and 7dp in the vertical slot.
                                val spaceSize = dp2px(dynamicDetailActivity, 7F)
                                rvImage
                                    .addItemDecoration(
                                        GridSpaceItemDecoration(
                                            3,
                                            0,
                                            spaceSize
                                        )
                                    )
                            }
                        }
                        // The activity's inner adapter receives a mutable copy of the list whose
                        // items carry the type values set above.
                        val adapter = dynamicDetailActivity.DynamicDetailAdapter()
                        rvImage.adapter = adapter
                        adapter.setNewInstance(it.res.linkUrl.toMutableList())
                    }

                }
                2 -> {
                    // The video branch adds a full-width player 256dp tall, hides its title, back
                    // and fullscreen buttons, and turns orientation handling off.
                    val playerView = StandardGSYVideoPlayer(dynamicDetailActivity)
                    container.addView( playerView, FrameLayout.LayoutParams(-1, dp2px(dynamicDetailActivity, 256F)))
                    playerView.titleTextView.gone()
                    playerView.backButton.gone()
                    playerView.fullscreenButton.gone()
                    playerView.setNeedOrientationUtils(false)
                    // Only the first item's linkUrl is played. Touch gestures, caching while
                    // playing, auto rotation and landscape lock are all off, and the player is
                    // tagged "dynamic" at position 0.
                    GSYVideoOptionBuilder()
                        .setIsTouchWiget(false)
                        .setUrl(it.res.linkUrl[0].linkUrl)
                        .setVideoTitle("")
                        .setCacheWithPlay(false)
                        .setRotateViewAuto(false)
                        .setLockLand(false)
                        .setPlayTag("dynamic")
                        .setPlayPosition(0)
                        .build(playerView)
                }
            }
        }
    }
}
