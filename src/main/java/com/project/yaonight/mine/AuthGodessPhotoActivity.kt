/*
 * Collects photos for the goddess verification step. A three-column grid starts with one
 * placeholder cell, and its empty path is what marks it as the add button. Tapping it asks for
 * camera and storage permissions, then opens the image picker. Each picked image goes in ahead of
 * the placeholder and is uploaded at once through OssService: a successful upload stores the
 * remote file path in linkUrl, and a failed one removes the cell. The confirm button counts only
 * cells with a linkUrl and hands them to AuthUpVideoActivity once there are at least maxCount.
 */
package com.project.yaonight.mine

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityAuthGodessPhotoBinding
import com.project.yaonight.entity.PublishData
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.glide.GlideEngine
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.launch

/**
 * 女神认证，上传照片
 */
class AuthGodessPhotoActivity : BaseActivity<ActivityAuthGodessPhotoBinding>() {

    /**
     * Holds the picked photos followed by the trailing placeholder; its data list is the only
     * record of the selection, so picker limits and placeholder visibility are both derived from
     * its size.
     */
    private val publishAdapter = PublishAdapter()

    /**
     * Serves both as the number of uploaded photos next() requires and as the total the picker may
     * fill.
     */
    private var maxCount = 3

    override fun ActivityAuthGodessPhotoBinding.initView() {
        titleBar.tvTitle.text = "上传照片"
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_black)
        titleBar.toolBar.setNavigationOnClickListener { finish() }
        recyclerView.apply {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridSpaceItemDecoration(3, dp2px(8f), dp2px(8f)))
            adapter = publishAdapter
            // Only the placeholder reacts to taps, because real photos always carry a non-empty
            // path.
            publishAdapter.setOnItemClickListener { _, _, position ->
                if (publishAdapter.data[position].path.isEmpty()) {
                    PermissionUtils.permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                        .rationale { _, request ->
                            "您已拒绝相机或存储权限，如需查看相册或拍摄，可去设置页面开启响应权限".toast()
                            // Shows the hint, then re-issues the pending permission request.
                            request.again(true)
                        }
                        .callback(object : PermissionUtils.FullCallback {
                            override fun onGranted(granted: MutableList<String>) {
                                choice()
                            }

                            override fun onDenied(
                                deniedForever: MutableList<String>,
                                denied: MutableList<String>
                            ) {
                                if (deniedForever.isNotEmpty()) {
                                    "您拒绝了相册或者相机权限，如果需要使用该功能，请到设置页面授权相关权限".toast()
                                } else {
                                    "您拒绝了相册或者相机权限，如果需要使用该功能，请到设置页面授权相关权限".toast()
                                }
                            }

                        })
                        .request()
                }
            }
        }
        // Seeds the grid with the placeholder alone; its empty linkUrl keeps it out of the count
        // in next().
        publishAdapter.setNewInstance(mutableListOf(PublishData("", "", 1, 0f)))

        tvSure.setOnDebouncedClickListener {
            next()
        }
    }

    private fun next() {
        // Images still uploading or whose upload failed have an empty linkUrl, so only finished
        // uploads count here.
        val list = publishAdapter.data.filter {
            it.linkUrl.isNotEmpty()
        }
        if (list.size >= maxCount) {
            AuthUpVideoActivity.launcher(this, ArrayList(list.map {
                it.linkUrl
            }))
        } else {
            "女神认证需要上传三张图片".toast()
        }
    }

    @SuppressLint("WrongConstant")
    internal fun choice() {
        // The limit subtracts the placeholder from the data size: with one placeholder and two
        // photos, 3 - (3 - 1) = 1 more image may be picked.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
            .selectionMode(2)
            .maxSelectNum(maxCount - (publishAdapter.data.size - 1))
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .isCamera(true)
            .isCompress(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) {
                        return
                    }
                    result.forEach { media ->
                        val path = pictureSelectorGetPath(media)
                        LogUtils.d("paht=${path}")
                        val data = PublishData(path, "", 1, 0f)
                        // Inserting at index 0 keeps the placeholder last and puts the newest
                        // photo first.
                        publishAdapter.addData(0, data)
                        // Rebinds the last cell so convert re-checks whether the placeholder has
                        // reached the hidden position.
                        publishAdapter.notifyItemChanged(publishAdapter.data.size - 1)
                        // Each image starts its own upload, so several uploads can run at the same
                        // time.
                        uploadImage(data)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    // 优先取裁剪路径，其次压缩路径，最后原始路径
    private fun pictureSelectorGetPath(localMedia: LocalMedia) =
        if (localMedia.isCut && localMedia.cutPath != null) localMedia.cutPath
        else if (localMedia.isCompressed && localMedia.compressPath != null) localMedia.compressPath
        else if (localMedia.isOriginal && localMedia.realPath != null) localMedia.realPath
        else {
            if (localMedia.realPath != null) {
                localMedia.realPath
            } else {
                ""
            }
        }

    /**
     * The callbacks act on the same PublishData instance that sits in the adapter, so setting
     * linkUrl makes it count in next(), and onError removes exactly that cell.
     */
    private fun uploadImage(publishData: PublishData) {
        lifecycleScope.launch {
            OssService.uploadImage(
                filePath = publishData.path,
                typeName = UploadImageType.ImageAlum,
                onProgress = {

                },
                onError = {
                    it.toast()
                    publishAdapter.remove(publishData)
                },
                onStart = {
                },
                onSuccess = { url, ossFilePath ->
                    publishData.linkUrl = ossFilePath
                },
            )
        }
    }


    /**
     * countSize is the layout position at which a cell is hidden.
     */
    private inner class PublishAdapter(var countSize: Int = 3) :
        BaseQuickAdapter<PublishData, BaseViewHolder>(
            R.layout.item_add_publish
        ) {
        override fun convert(holder: BaseViewHolder, item: PublishData) {
            // With three photos in front, the placeholder sits at position 3 and is hidden, so no
            // fourth add cell appears.
            if (holder.layoutPosition == countSize) {
                holder.itemView.gone()
            } else {
                holder.itemView.visible()
            }
            // The item layout's checkbox is hidden for every cell in this screen.
            holder.getView<View>(R.id.checkBox).gone()
            GlideEngine.createGlideEngine().loadImage(
                holder.getView<ImageView>(R.id.iv_photo).context,
                item.path,
                holder.getView<ImageView>(R.id.iv_photo)
            )
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        // Switches the status bar to light mode after the base class has applied its own setup.
        BarUtils.setStatusBarLightMode(this, true)
    }

    companion object {
        /**
         * Does nothing when context is null.
         */
        fun launcher(context: Context?) {
            context?.let {
                Intent(it, AuthGodessPhotoActivity::class.java).apply {
                }.also { intent ->
                    it.startActivity(intent)
                }
            }
        }
    }
}
