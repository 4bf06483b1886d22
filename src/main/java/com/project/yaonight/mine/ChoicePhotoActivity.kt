/*
 * Previews a list of CommunityPublish items one per page in a ViewPager2 and returns the same
 * items to the caller with their isFire flags as the user toggled them. launcher starts it for a
 * result with the list in the intent, initRequestData hands that list to ChoiceAdapter, and both
 * the toolbar back arrow and the confirm button put the adapter's current data back under the same
 * key with RESULT_OK. Video pages use GSY players whose playback is paused, resumed and released
 * along with the activity lifecycle.
 */
package com.project.yaonight.mine

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityChoicePhotoBinding
import com.project.yaonight.entity.CommunityPublish
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.io.File

class ChoicePhotoActivity: BaseActivity<ActivityChoicePhotoBinding>() {

    companion object {
        private const val CHOICE_LIST = "choiceList"

        /**
         * Does nothing when context is null; the result arrives in the caller's onActivityResult
         * under requestCode.
         */
        fun launcher(context: Activity?, choicePhotoList: ArrayList<CommunityPublish>, requestCode: Int) {
            context?.apply {
                val intent = Intent(this, ChoicePhotoActivity::class.java)
                intent.putExtra(CHOICE_LIST, choicePhotoList)
                startActivityForResult(intent, requestCode)
            }
        }
    }

    private val choiceAdapter = ChoiceAdapter()

    override fun ActivityChoicePhotoBinding.initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back_white)
        toolbar.setNavigationOnClickListener {
            // Leaving by the back arrow also reports RESULT_OK with the list, so toggles are kept
            // either way; the data is copied into an ArrayList because putExtra takes a Parcelable
            // ArrayList.
            val data = choiceAdapter.data.toCollection(arrayListOf())
            val intent = Intent()
            intent.putExtra(CHOICE_LIST,data)
            setResult(RESULT_OK, intent)
            finish()
        }

        tvSure.setOnDebouncedClickListener {
            val data = choiceAdapter.data.toCollection(arrayListOf())
            val intent = Intent()
            intent.putExtra(CHOICE_LIST,data)
            setResult(RESULT_OK, intent)
            finish()
        }

        viewPager2.adapter = choiceAdapter

    }
    override fun initRequestData() {
        super.initRequestData()
        intent?.apply {
            val choiceList = this.getParcelableArrayListExtra<CommunityPublish>(CHOICE_LIST)
            choiceAdapter.setNewInstance(choiceList)
        }
    }

    private inner class ChoiceAdapter: BaseMultiItemQuickAdapter<CommunityPublish, BaseViewHolder>() {

        init {
            // 0: 图片, 1: 视频
            addItemType(0, R.layout.item_choice_photo)
            addItemType(1, R.layout.item_choice_video)
        }

        override fun convert(holder: BaseViewHolder, item: CommunityPublish) {
            // Type 1 pages get a video player with its title, back and fullscreen controls hidden;
            // any other type loads linkUrl as a local file into the image view.
            if (item.itemType == 1){
                // 初始化播放器
                // 处理视频播放
                val detailPlayer = holder.getView<StandardGSYVideoPlayer>(R.id.gsy_video)
                detailPlayer.titleTextView.gone()
                detailPlayer.backButton.gone()
                detailPlayer.fullscreenButton.gone()
                detailPlayer.setNeedOrientationUtils(false)
                GSYVideoOptionBuilder()
                    .setIsTouchWiget(false)
                    .setUrl(item.linkUrl)
                    .setVideoTitle("")
                    .setCacheWithPlay(false)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setPlayTag("dynamic")
                    .setPlayPosition(holder.layoutPosition)
                    .build(detailPlayer)
            } else {
                val thumb = holder.getView<ImageView>(R.id.imageView)
                val localImgPath = item.linkUrl
                // For images, linkUrl is treated as a local file path, not a URL.
                val file = File(localImgPath)
                thumb.context.imageLoader.enqueue(
                    ImageRequest.Builder(thumb.context)
                        .data(file)
                        .target(thumb)
                        .build()
                )
            }

            // isFire: 2 选中, 1 未选中
            val imageView = holder.getView<ImageView>(R.id.checkBox)
            // Set on every bind so a recycled view shows this item's state, not the previous
            // item's.
            imageView.setImageResource(
                if (item.isFire == 2)  R.drawable.ic_fire_selecet else R.drawable.ic_fire_normal
            )

            // Flips between 1 and 2 on the item itself, so the change reaches the returned list;
            // any value other than 1, such as 2 or 0, becomes 1 (unselected).
            imageView.setOnClickListener {
                if (item.isFire == 1) {
                    item.isFire = 2
                    imageView.setImageResource(R.drawable.ic_fire_selecet)
                } else {
                    item.isFire = 1
                    imageView.setImageResource(R.drawable.ic_fire_normal)
                }
            }



        }


    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    /**
     * Releases all players when the activity is destroyed, after onPause and onResume have paused
     * and resumed them with the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
