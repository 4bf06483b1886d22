/*
 * Lets the user replace a personal video: it plays the video whose path arrives in the launching
 * intent, then lets the user pick or record a new one once camera and storage permissions are
 * granted. Each new pick is previewed in the same player and uploaded through OssService. The
 * upload's success callback is the only place that fills the two new-path fields and reveals the
 * save button. Save returns both paths to the caller as an OK result. The global GSYVideoManager
 * player follows the activity's pause, resume and destroy.
 */
package com.project.yaonight.mine

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityEditMyVideoBinding
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.glide.GlideEngine
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlinx.coroutines.launch

class EditMyVideoActivity : BaseActivity<ActivityEditMyVideoBinding>() {


    /**
     * Read lazily from the VIDEO_PATH extra; when the activity is started through launcher(), no
     * extra is set, so this falls back to an empty string.
     */
    private val videoPath by lazy {
        intent?.getStringExtra(VIDEO_PATH) ?: ""
    }

    /**
     * Written only by uploadVideo's success callback and read only by the save button, so both
     * fields stay empty until an upload succeeds.
     */
    var newVidePath = ""
    var newOssVideoPath = ""


    override fun ActivityEditMyVideoBinding.initView() {
        tvTitle.text = "个性视频"
        toolbar.setNavigationIcon(R.drawable.ic_back_white)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        tvChange.setOnDebouncedClickListener {
            checkPermission {
                videoSelector()
            }
        }

        // Hands the local path and the uploaded OSS path back under the keys "videoPath" and
        // "videoOssPath" for the caller that started this activity for a result.
        tvSave.setOnDebouncedClickListener {

            val intent = Intent()
            intent.putExtra("videoPath",newVidePath)
            intent.putExtra("videoOssPath",newOssVideoPath)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }


        // Starts with the video passed in; a later selection calls loadVideo again on the same
        // view.
        loadVideo(videoPath)
    }


    /**
     * Reconfigures the single player view each time it is called, hiding its title, back and
     * fullscreen controls and turning off touch gestures, caching and auto-rotation, so a new path
     * replaces the one currently shown.
     */
    private fun loadVideo(path: String) {
        mBinding.gsyVideo.visible()

        mBinding.gsyVideo.titleTextView.gone()
        mBinding.gsyVideo.backButton.gone()
        mBinding.gsyVideo.fullscreenButton.gone()
        mBinding.gsyVideo.setNeedOrientationUtils(false)

        //播放相关
        GSYVideoOptionBuilder()
            .setIsTouchWiget(false)
            .setUrl(path)
            .setVideoTitle("")
            .setCacheWithPlay(false)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setPlayTag("video")
            .setPlayPosition(0).build(mBinding.gsyVideo)
    }


    /**
     * The action runs only from onGranted; any denial, permanent or not, ends with the same toast
     * and no selection.
     */
    private fun checkPermission(onGrantedAction: () -> Unit) {
        PermissionUtils.permission(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
            .rationale { activity, shouldRequest ->
                toast("您已拒绝相机或存储权限，如需查看相册或拍摄，可去设置页面开启响应权限")
                // After the rationale toast, the system permission request is issued again.
                shouldRequest.again(true)
            }
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: List<String>) {
                    onGrantedAction()
                }

                override fun onDenied(
                    permissionsDeniedForever: List<String>,
                    permissionsDenied: List<String>
                ) {
                    if (permissionsDeniedForever.isNotEmpty()) {
                        toast("您拒绝了相册或者相机权限，如果需要使用该功能，请到设置页面授权相关权限")
                    } else {
                        toast("您拒绝了相册或者相机权限，如果需要使用该功能，请到设置页面授权相关权限")
                    }
                }
            }).request()
    }


    /**
     * Opens the gallery filtered to videos, in single-selection mode that returns straight away,
     * with a camera entry and compression on.
     */
    fun videoSelector() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofVideo())
            // single selection
            .selectionMode(1)
            .isSingleDirectReturn(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .isCamera(true)
            .isEnableCrop(false)
            .circleDimmedLayer(true)
            .freeStyleCropMode(0)
            .isCompress(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // A null or empty result does nothing, so the current video and any uploaded path
                // stay as they were.
                override fun onResult(result: MutableList< LocalMedia >?) {
                    // 结果回调
                    if (result!=null&&result.isNotEmpty()) {
                        val media: LocalMedia = result.first()
                        var path: String

                        LogUtils.d(result.toString())

                        // 下面3种path非空顺序尽量往前放，有些只有一个path有值有些两个path有值
                        if (media.isCut && media.cutPath != null) {
                            // 是否裁切
                            path = media.cutPath
                        } else if (media.isCompressed && media.compressPath != null) {
                            // 是否压缩
                            path = media.compressPath
                        } else if (media.isOriginal && media.realPath != null) {
                            // 是否原图
                            path = media.realPath
                        } else if (media.realPath != null) {
                            // Path priority is cut, compressed, original, then any real path; a
                            // compressed pick with isCut false and compressPath set uses
                            // compressPath.
                            path = media.realPath
                        } else {
                            path = ""
                        }

                        LogUtils.d("paht=$path,size=${ConvertUtils.byte2FitMemorySize(media.size)}")

                        // The local file is previewed right away, before the upload finishes.
                        loadVideo(path)

                        uploadVideo(path)
                    }
                }

                override fun onCancel() {
                }

            })
    }


    private fun uploadVideo(path: String) {
        // Launched in lifecycleScope, so the upload coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            OssService.uploadImage(
                path,
                UploadImageType.ImageUserAvatar,
                onProgress = {
                },
                onError = {
                    toast("视频上传失败:$it")
                },
                onStart = {
                    toast("视频上传完成")
                },
                onSuccess = { url, ossPath ->
                    newVidePath=path
                    newOssVideoPath=ossPath
                    mBinding.tvSave.visible()
                }
            )
        }
    }


    override fun onPause() {
        super.onPause()
        // The player is managed globally rather than per view, so activity lifecycle events must
        // be forwarded to it.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player so none keeps running after this screen is gone.
        GSYVideoManager.releaseAllVideos()
    }

    companion object {

        private const val VIDEO_PATH = "video"

        /**
         * Builds the intent that carries the current video path; a caller that wants the save
         * result starts it for a result.
         */
        fun launcherIntent(activity: Activity, videoPath: String): Intent {
            val intent = Intent(activity, EditMyVideoActivity::class.java)
            intent.putExtra(
                VIDEO_PATH, videoPath
            )
            return intent
        }

        /**
         * 通过intent启动
         * @param context Context
         */
        fun launcher(context: Context?) {
            // A null context does nothing; this start passes no video path and does not wait for a
            // result.
            context?.let {
                val intent = Intent(context, EditMyVideoActivity::class.java)

                context.startActivity(intent)

            }

        }
    }
}
