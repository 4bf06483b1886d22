/*
 * Lets the user pick one video, previews it, and submits it with the photo paths the caller passed
 * in. videoSelector stores the chosen file in videoPath. The confirm button refuses an empty path;
 * otherwise it launches the upload block with this activity. upVideo takes an OSS path and posts
 * it with the comma-joined photos to push_video, opening GoddessActivity on success.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityAuthUpVideoBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.glide.GlideEngine
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

/**
 * @Description 女神认证：上传认证视频，连同三张照片提交
 */
class AuthUpVideoActivity : BaseActivity<ActivityAuthUpVideoBinding>() {

    companion object {
        private const val PHOTOS = "photos"
        /**
         * The photo list travels as a string-array extra; nothing starts when context is null.
         */
        fun launcher(context: Context?, photos: ArrayList<String>) {
            context?.startActivity(Intent(context, AuthUpVideoActivity::class.java).putStringArrayListExtra(PHOTOS, photos))
        }
    }

    /**
     * Empty means no video has been chosen yet; the confirm button checks this before any upload
     * starts.
     */
    private var videoPath = ""

    override fun ActivityAuthUpVideoBinding.initView() {
        titleBar.tvTitle.text = "上传视频"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener { finish() }
        ivVideo.setOnDebouncedClickListener { videoSelector() }
        tvSure.setOnDebouncedClickListener {
            if (videoPath.isEmpty()) {
                toast("请上传认证视频")
            } else {
                lifecycleScope.launch(block = AuthUpVideoActivityUploadImageClosure(videoPath, this@AuthUpVideoActivity))
            }
        }
    }

    private fun videoSelector() {
        // Only videos can be chosen, one at a time, and the picker returns as soon as one is
        // picked. A camera entry is offered in the gallery.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofVideo())
            .selectionMode(1)
            .isSingleDirectReturn(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .isCamera(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    // A null or empty result returns early and keeps the previous choice.
                    val media = result?.firstOrNull() ?: return
                    // Prefers the real file path and falls back to path when realPath is null.
                    videoPath = media.realPath ?: media.path
                    Glide.with(this@AuthUpVideoActivity).load(videoPath).into(mBinding.ivVideo)
                }

                override fun onCancel() {
                }
            })
    }

    fun upVideo(ossFilePath: String) {
        lifecycleScope.launch {
            // A missing extra sends an empty string. For example, photos a, b and c are sent as
            // "a,b,c".
            RxHttp.postForm(NetBaseUrlConstant.push_video)
                .add("photos", intent.getStringArrayListExtra(PHOTOS)?.joinToString(",") ?: "")
                .add("video", ossFilePath)
                .toResponse<String>()
                .awaitResult {
                    // GoddessActivity starts before this screen finishes. On failure the user
                    // stays here and can retry.
                    GoddessActivity.launcher(this@AuthUpVideoActivity)
                    finish()
                }
                .onFailure { it.show() }
        }
    }
}
