/*
 * Runs a screen for writing a community post with a text body and up to four images or one video,
 * then hands media uploads and the final post to coroutines. The adapter's list ends with a
 * placeholder entry whose path is empty. Tapping it asks for camera and storage permissions and
 * then opens the picker, whose results go in before the placeholder along with their aspect ratio.
 * publish checks the text and media, starts an upload for each item still without a link, and
 * builds the post only once all have links. The video flag passed to launcher sets the media type,
 * the limit and how thumbnails load.
 */
package com.project.yaonight.community

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityPublishBinding
import com.project.yaonight.dialog.DynamicRuleDialogFragment
import com.project.yaonight.entity.CommunityPublish
import com.project.yaonight.entity.PublishData
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.SpKey
import com.bralaro.androidbaseframemvvm.common.glide.GlideEngine
import com.bralaro.androidbaseframemvvm.common.helper.isFeMale
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import java.io.File
import kotlinx.coroutines.launch

/**
 * @Description 社区发布界面
 */
class PublishActivity : BaseActivity<ActivityPublishBinding>() {

    /**
     * Holds the chosen media followed by the empty-path placeholder; publish, choice and the click
     * listeners all read its data list.
     */
    internal val publishAdapter = PublishAdapter()

    /**
     * 最大可添加的图片或视频数量
     */
    private var maxCount: Int = 4

    /**
     * 加载图片或者视频的进度框
     */
    internal val dialog by lazy {
        // Only publish shows this dialog, while uploads are pending; it is built on first use.
        AlertDialog.Builder(this)
                .setView(R.layout.layout_loading_progress)
                .create()
                .apply {
                    // It cannot be dismissed by touch or back, so closing it is left to code.
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
    }

    /**
     * Read once from the launch intent; a missing intent or extra means image mode.
     */
    internal val isVideo by lazy { intent?.getBooleanExtra(VIDEO, false) ?: false }

    override fun setStatusBar() {
        super.setStatusBar()
        BarUtils.setStatusBarLightMode(this, true)
    }

    /**
     * Video mode lowers both limits here, before the placeholder is added, so the adapter hides
     * the tile at position 1 instead of 4.
     */
    override fun ActivityPublishBinding.initView() {
        if (isVideo) {
            maxCount = 1
            publishAdapter.countSize = 1
        }
        titleBar.toolBar.apply {
            setNavigationIcon(R.drawable.ic_back_black)
            setNavigationOnClickListener { finish() }
        }
        titleBar.tvTitle.text = "发布动态"
        editTextContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Shows the current length against 150; nothing here cuts the text to that length.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    tvContentCount.text = "${s.length}/150"
                }
            }

        })
        recyclerView.apply {
            layoutManager =
                    GridLayoutManager(context, 3)
            // Three columns with 5dp spacing both ways.
            addItemDecoration(GridSpaceItemDecoration(3, dp2px(5f), dp2px(5f)))
            adapter = publishAdapter
        }
        // The only child view with a click id is the delete icon, and convert hides it on the
        // placeholder, so only real media can be removed.
        publishAdapter.setOnItemChildClickListener { _, _, position ->
            publishAdapter.removeAt(position)
        }
        // Only the placeholder (empty path) opens the picker; tapping a chosen item does nothing.
        publishAdapter.setOnItemClickListener { _, _, position ->
            if (publishAdapter.data[position].path.isEmpty()) {
                // choice runs only when all three permissions are granted.
                PermissionUtils.permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                        .rationale { activity, shouldRequest ->
                            toast("您已拒绝相机或存储权限，如需查看相册或拍摄，可去设置页面开启响应权限")
                            // Asks the system again right after the toast explaining why the
                            // permissions are needed.
                            shouldRequest.again(true)
                        }
                        .callback(object : PermissionUtils.FullCallback {
                            override fun onGranted(granted: MutableList<String>) {
                                choice()
                            }

                            override fun onDenied(
                                    deniedForever: MutableList<String>,
                                    denied: MutableList<String>
                            ) {
                                if (deniedForever.isNotEmpty())
                                    toast("您拒绝了相册或者相机权限，如果需要使用该功能，请到设置页面授权相关权限")
                                else
                                    toast("您拒绝了相册或者相机权限，如果需要使用该功能，请到设置页面授权相关权限")
                            }

                        })
                        .request()
            }
        }
        // Seeds the list with the placeholder, which stays last because new media are inserted at
        // index 0.
        publishAdapter.setNewInstance(mutableListOf(PublishData("", "", 1, 0f)))
        tvPublish.setOnDebouncedClickListener {
            publish()
        }

        if (isFeMale()) {
            tvRule.visible()
            tvRule.setOnDebouncedClickListener {
                DynamicRuleDialogFragment.newInstance()
                        .show(supportFragmentManager, "dialog")
            }
            // Shows the rules dialog on its own when more than 3,600,000 ms (one hour) have passed
            // since it was last shown this way; the stored default of 0 means the first visit
            // always shows it.
            if (TimeUtils.getNowMills() - (SpUtils.getLong(SpKey.PUBLISH_RULE_TIME, 0L) ?: 0L) > 60 * 60 * 1000) {
                DynamicRuleDialogFragment.newInstance()
                        .show(supportFragmentManager, "dialog")
                // Records the time of this automatic showing; opening it with the rule button does
                // not reset the timer.
                SpUtils.putLong(SpKey.PUBLISH_RULE_TIME, TimeUtils.getNowMills())
            }
        }

    }

    /**
     * The picker limit subtracts the placeholder: with two images chosen the list holds 3 entries,
     * so 4 - (3 - 1) = 2 more can be picked.
     */
    internal fun choice() {
        PictureSelector.create(this)
                .openGallery(if (isVideo) PictureMimeType.ofVideo() else PictureMimeType.ofImage())
                .selectionMode(if (isVideo) PictureConfig.SINGLE else PictureConfig.MULTIPLE)
                .maxSelectNum(maxCount - (publishAdapter.data.size - 1))
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .isCompress(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        LogUtils.file("获取照片结束,result->${result?.size}")
                        if (!result.isNullOrEmpty()) {
                            result.forEach {
                                val path = pictureSelectorGetPath(it)
                                LogUtils.d("paht=$path")
                                LogUtils.file("路径是,path=$path")
                                val data = PublishData(path, "", 1, 0f)
                                // Index 0 keeps the placeholder at the end and puts newer picks
                                // first.
                                publishAdapter.addData(0, data)
                                // Sets scale on the same object already in the list, so the ratio
                                // is there when publish reads it later.
                                getMediaScale(it, path, data)
                            }
                            // Redraws the placeholder once the limit is reached. With four images
                            // the list has 5 entries, the placeholder sits at position 4 equal to
                            // countSize and convert hides it; in video mode one video puts it at
                            // position 1.
                            if (publishAdapter.data.size > maxCount) {
                                publishAdapter.notifyItemChanged(publishAdapter.data.lastIndex)
                            }
                        }
                    }

                    override fun onCancel() {

                    }

                })
    }

    /**
     * 计算视频或者图片的比例
     *
     * @param localMedia 选取的媒体对象
     * @param path 媒体路径,用于不方便拿到宽高比时的辅助路径
     */
    private fun getMediaScale(localMedia: LocalMedia, path: String, publishData: PublishData) {
        // 宽高缺失时从媒体元数据中读取
        if (localMedia.width == 0 || localMedia.height == 0) {
            // Any exception while reading metadata falls back to a square ratio of 1.
            try {
                val media = MediaMetadataRetriever()
                media.setDataSource(path)
                // Missing width gives 0 and missing height gives 1, so a missing width yields
                // scale 0 rather than an error.
                val width =
                        media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: "0"
                val height =
                        media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: "1"
                media.release()
                // For example, 1080 by 1920 gives 0.5625.
                publishData.scale = width.toFloat() / height.toFloat()
                LogUtils.file("计算的比例是,path=${publishData.scale}")
            } catch (e: Exception) {
                LogUtils.file("计算的比例发生异常->${e.message}")
                publishData.scale = 1f
            }

        } else {
            try {
                // Reached only when both sizes are non-zero, so 1920 by 1080 gives about 1.78.
                publishData.scale = localMedia.width.toFloat() / localMedia.height.toFloat()
                LogUtils.file("计算的目前比例是,path=${publishData.scale}")
            } catch (e: Exception) {
                LogUtils.file("计算的目前比例发生异常->${e.message}")
                publishData.scale = 1f
            }
        }
    }

    private fun uploadImage(publishData: PublishData) {
        // Runs in lifecycleScope, so the upload coroutine is cancelled if the activity is
        // destroyed. Its body is PublishActivityUploadImageClosure, given the item and this
        // activity.
        lifecycleScope.launch(block = PublishActivityUploadImageClosure(publishData, this))
    }

    /**
     * 取出pictureSelector选取结果的路径
     */
    private fun pictureSelectorGetPath(localMedia: LocalMedia): String {
        // Picks the cropped file first, then the compressed one, then realPath. An empty result
        // makes the item count as the placeholder in every path check.
        return when {
            localMedia.isCut && localMedia.cutPath != null -> {
                localMedia.cutPath
            }
            localMedia.isCompressed && localMedia.compressPath != null -> {
                localMedia.compressPath
            }
            localMedia.isOriginal && localMedia.realPath != null -> {
                localMedia.realPath
            }
            localMedia.realPath != null -> localMedia.realPath
            else -> ""
        }
    }

    internal fun publish() {
        // 1.拿到文本
        val content = mBinding.editTextContent.text.toString()
        // Only a fully empty text is refused; whitespace alone passes.
        if (content.isEmpty()) {
            toast("请输入内容")
            return
        }
        // Drops the placeholder so only real media are counted.
        val list = publishAdapter.data.filter { it.path.isNotEmpty() }
        if (list.isEmpty()) {
            toast("请选择发布的照片或视频")
            return
        }
        // 如果有没上传的，直接上传
        val noLink = list.filter { it.linkUrl.isEmpty() }
        // While any item lacks a linkUrl, this call starts uploads and sends no post.
        if (noLink.isNotEmpty()) {
            dialog.show()
            // Launches one coroutine per missing link; they run concurrently with no set order.
            noLink.forEach { uploadImage(it) }
            return
        }
        // Each item keeps its list order, newest pick first, and carries its link, isFire flag and
        // scale.
        val imgList = publishAdapter.data.filter { it.path.isNotEmpty() }.map {
            CommunityPublish(
                it.linkUrl,
                it.isFire,
                it.scale
            )
        }
        // The media list goes to the server as one JSON string together with the text, through
        // PublishActivityPublishClosure.
        val imgJson = GsonUtils.toJson(imgList)
        LogUtils.json(imgJson)
        // 2. 封装参数到服务器
        lifecycleScope.launch(block = PublishActivityPublishClosure(content, this, imgJson))
    }


    /**
     * inner so convert can read the activity's isVideo flag; countSize is the position whose tile
     * is hidden.
     */
    inner class PublishAdapter(var countSize: Int = 4) :
            BaseQuickAdapter<PublishData, BaseViewHolder>(R.layout.item_add_publish) {
        init {
            // Registers the delete icon so taps on it reach the child click listener set in
            // initView.
            addChildClickViewIds(R.id.iv_delete)
        }

        override fun convert(holder: BaseViewHolder, item: PublishData) {
            // Checked on every bind, so a tile is only hidden or shown again when convert runs for
            // it.
            if (holder.layoutPosition == countSize) {
                holder.itemView.gone()
            } else {
                holder.itemView.visible()
            }
            if (item.path.isEmpty())
                holder.getView<ImageView>(R.id.iv_delete).gone()
            else
                holder.getView<ImageView>(R.id.iv_delete).visible()
            val iv = holder.getView<ImageView>(R.id.iv_photo)
            // Video paths load through GlideEngine; image paths load as a File through Coil.
            if (isVideo) {
                GlideEngine.createGlideEngine().loadImage(iv.context, item.path, iv)
            } else {
                val file = File(item.path)
                val imageLoader = Coil.imageLoader(iv.context)
                val request = ImageRequest.Builder(iv.context)
                        .data(file)
                        .target(iv)
                        .build()
                imageLoader.enqueue(request)
            }
        }
    }

    companion object {
        private const val VIDEO = "video"

        fun launcher(context: Context?, video: Boolean) {
            // A null context starts nothing.
            context?.let {
                val intent = Intent(it, PublishActivity::class.java)
                intent.putExtra(VIDEO, video)
                context.startActivity(intent)
            }
        }
    }

}
