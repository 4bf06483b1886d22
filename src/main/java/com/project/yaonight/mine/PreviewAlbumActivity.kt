/*
 * Shows album items, photos or videos, in a swipeable pager that opens on a chosen page, and
 * returns the list, less any deleted items, when the toolbar back icon is tapped. The launchers
 * pack the list, start position and an edit flag into the intent. initRequestData unpacks them
 * into choiceAdapter and moves the ViewPager2 to that page. In edit mode the more icon opens a
 * dialog whose confirm action posts a delete request for the current item and, on success, removes
 * it from the adapter, so the list returned reflects the deletion.
 */
package com.project.yaonight.mine

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.load
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityPreviewAlbumBinding
import com.project.yaonight.dialog.PhotoChoiceDialogFragment
import com.project.yaonight.entity.MyAlbumItem
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class PreviewAlbumActivity : BaseActivity<ActivityPreviewAlbumBinding>() {

    /**
     * The same keys are used by the launchers, by initRequestData and by the result intent, so a
     * caller reads the returned list under "choiceList".
     */
    companion object {
        private const val CHOICE_LIST = "choiceList"
        private const val POSITION = "position"
        private const val EDIT = "edit"

        /**
         * Fragment启动方式
         */
        fun launcher(
            context: Fragment?,
            choicePhotoList: ArrayList<MyAlbumItem>,
            position: Int, requestCode: Int
        ) {
            // A null fragment makes this a no-op; because startActivityForResult is called on the
            // fragment, the result comes back to that fragment.
            context?.run {
                val intent = Intent(activity, PreviewAlbumActivity::class.java)
                intent.putExtra(CHOICE_LIST, choicePhotoList)
                intent.putExtra(POSITION, position)
                // Edit mode follows the request code: 0 opens read-only, any other value allows
                // deletion; e.g. requestCode 0 with position 3 shows page 3 with the more icon
                // hidden.
                intent.putExtra(EDIT, requestCode != 0)
                startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Activity启动方式
         */
        fun launcher(
            context: Activity?,
            choicePhotoList: ArrayList<MyAlbumItem>,
            position: Int, requestCode: Int
        ) {
            context?.run {
                val intent = Intent(this, PreviewAlbumActivity::class.java)
                intent.putExtra(CHOICE_LIST, choicePhotoList)
                intent.putExtra(POSITION, position)
                intent.putExtra(EDIT, requestCode != 0)
                startActivityForResult(intent, requestCode)
            }
        }
    }


    /**
     * Read lazily so the intent is available when first used; a missing intent or extra means
     * read-only.
     */
    private val edit by lazy {
        intent?.getBooleanExtra(EDIT, false) ?: false
    }


    override fun ActivityPreviewAlbumBinding.initView() {
        toolbar.setNavigationIcon(R.drawable.ic_back_white)
        toolbar.setNavigationOnClickListener {
            // Copies the adapter's current data, so items removed by delete are absent from the
            // list set as the result.
            val list = choiceAdapter.data.toCollection(ArrayList())
            val intent = Intent()
            intent.putExtra(CHOICE_LIST, list)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        if (edit) {
            ivMore.setOnDebouncedClickListener {
                PhotoChoiceDialogFragment.newInstance(content = "", itemText = "删除")
                    .apply {
                        // Only saveAction acts: it reads the pager's current index when the dialog
                        // is confirmed and deletes the item shown at that moment.
                        setActionListener(
                            modifyAction = {
                            },
                            saveAction = {
                                val item = choiceAdapter.data[viewPager2.currentItem]
                                delete(item.id, viewPager2.currentItem)
                            },
                            cancelAction = {

                            }
                        )
                    }.show(supportFragmentManager, "dialog")
            }
        } else {
            ivMore.gone()
        }
        viewPager2.adapter = choiceAdapter
    }


    /**
     * Property initializers run when the activity is constructed, so the adapter exists before
     * initView attaches it to the pager.
     */
    private val choiceAdapter = ChoiceAdapter()

    override fun initRequestData() {
        super.initRequestData()
        intent?.apply {
            val choiceList = this.getParcelableArrayListExtra<MyAlbumItem>(CHOICE_LIST)
            choiceAdapter.setNewInstance(choiceList)
            val position = intent.getIntExtra(POSITION, 0)
            // Jumps without smooth scrolling, after the data is set so the index refers to loaded
            // items; position defaults to 0.
            mBinding.viewPager2.setCurrentItem(position, false)

        }


    }


    inner class ChoiceAdapter :
        BaseMultiItemQuickAdapter<MyAlbumItem, BaseViewHolder>(null) {
        init {
            // itemType 1 uses the photo layout and 2 the video layout; convert branches on the
            // same values.
            addItemType(1, R.layout.item_choice_photo)
            addItemType(2, R.layout.item_choice_video)
        }

        override fun convert(holder: BaseViewHolder, item: MyAlbumItem) {
            if (item.itemType == 2) {
                holder.getView<StandardGSYVideoPlayer>(R.id.gsy_video).apply {
                    titleTextView.gone()
                    backButton.gone()
                    fullscreenButton.gone()
                    setNeedOrientationUtils(false)
                    // The video URL has the "?x-oss-process=style/ori" suffix stripped, while
                    // photos load their URL unchanged; the play position is the holder's layout
                    // position.
                    GSYVideoOptionBuilder()
                        .setIsTouchWiget(false)
                        .setUrl(item.file_url.replace("?x-oss-process=style/ori", ""))
                        .setVideoTitle("")
                        .setCacheWithPlay(false)
                        .setRotateViewAuto(false)
                        .setLockLand(false)
                        .setPlayTag("dynamic")
                        .setPlayPosition(holder.layoutPosition)
                        .build(this)
                }
            } else {
                holder.getView<ImageView>(R.id.imageView).apply {
                    load(item.file_url)
                }
            }
            // Hidden and disabled, yet its icon still tracks is_fire: value 2 shows the selected
            // icon, anything else the normal one.
            holder.getView<ImageView>(R.id.checkBox).apply {
                gone()
                this.setImageResource(
                    if (item.is_fire == 2) R.drawable.ic_fire_selecet
                    else R.drawable.ic_fire_normal
                )
                isEnabled = false
            }
        }
    }

    /**
     * Runs in lifecycleScope, so the request is cancelled with the activity; the item id goes as a
     * form field, success removes the item at the index captured when confirmed, and failure shows
     * the error.
     */
    private fun delete(id: Int, position: Int) {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.delete_album)
                .add("id", id)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    choiceAdapter.removeAt(position)
                }.onFailure {
                    it.show()
                }
        }
    }


}
