/*
 * Drives a screen where the user uploads a photo and then runs face verification. Tapping the
 * upload frame or the photo opens a photo choice dialog. The picked image's best available path is
 * previewed with Coil and then uploaded in a coroutine. The commit button starts RPVerify only
 * after preFaceAuthData has been set. A passing audit posts faceAuth_id to the server, broadcasts
 * a user-info refresh and closes the screen. All network work runs in lifecycleScope, so it is
 * cancelled when the activity is destroyed.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.alibaba.security.realidentity.RPEventListener
import com.alibaba.security.realidentity.RPResult
import com.alibaba.security.realidentity.RPVerify
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityAuthUpPhotoBinding
import com.project.yaonight.dialog.PhotoChoiceDialogFragment
import com.project.yaonight.entity.PreFaceAuthData
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.wrapper.param.toResponse
import java.io.File

class AuthUpPhotoActivity : BaseActivity<ActivityAuthUpPhotoBinding>(){

    /**
     * It is filled by AuthUpPhotoActivityUpFaceSuccessClosure with the photo review result. While
     * it is null, commit only shows a toast.
     */
    internal var preFaceAuthData:PreFaceAuthData?=null

    companion object{
        /**
         * A null context is ignored. No extras are passed, so the screen always starts without
         * auth data.
         */
        fun  launcher(context: Context?){
            context?.run {
                val intent = Intent(this, AuthUpPhotoActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun ActivityAuthUpPhotoBinding.initView() { val binding = this
        binding.titleBar.tvTitle.text = "上传照片"
        binding.titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        binding.titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        binding.titleBar.toolBar.setNavigationOnClickListener { finish() }

        binding.ivUp.setOnDebouncedClickListener{ // 点击上传框
            PhotoChoiceDialogFragment.newInstance().apply{
                setActionListener(
                    AuthUpPhotoActivityAlbumClosure(this@AuthUpPhotoActivity),
                    AuthUpPhotoActivityCameraClosure(this@AuthUpPhotoActivity)
                )
            }.show(supportFragmentManager, "dialog")
        }
        // This opens the same dialog as the upload frame, so tapping the previewed photo lets the
        // user pick a replacement.
        binding.ivPhoto.setOnDebouncedClickListener{ // 点击上传图片框
            PhotoChoiceDialogFragment.newInstance().apply{
                setActionListener(
                    AuthUpPhotoActivityAlbumClosure(this@AuthUpPhotoActivity),
                    AuthUpPhotoActivityCameraClosure(this@AuthUpPhotoActivity)
                )
            }.show(supportFragmentManager, "dialog")
        }
        binding.tvCommit.setOnDebouncedClickListener { //点击认证
            if(preFaceAuthData!=null){
                // The assertions rely on the null check just above. faceAuth_id is carried through
                // to the server notification after a passing audit.
                starFaceAuth(preFaceAuthData!!.verifyToken,preFaceAuthData!!.faceAuth_id)
            }else{
                toast("未上传照片或照片未认证通过")
            }

        }
    }


    /**
     * Only the first selected item is used. A null or empty result leaves the screen unchanged.
     */
    override fun choiceResult(result: MutableList<LocalMedia>?, isEnableCrop: Boolean) {
        result?.let {
            if(it.isNotEmpty()){
                val localMedia = it.first()
                LogUtils.d(it.toString())
                // 裁剪 > 压缩 > 原图
                val path = when {
                    localMedia.isCut && localMedia.cutPath != null -> localMedia.cutPath
                    localMedia.isCompressed && localMedia.compressPath != null -> localMedia.compressPath
                    localMedia.isOriginal && localMedia.realPath != null -> localMedia.realPath
                    localMedia.realPath != null -> localMedia.realPath
                    else -> ""
                }
                LogUtils.d("paht=${path},size=${ConvertUtils.byte2FitMemorySize(localMedia.size)}")
                //显示上传的图片
                val imageView = mBinding.ivPhoto
                val file = File(path)
                val imageRequest = ImageRequest.Builder(imageView.context)
                    .data(file)
                    .target(imageView)
                    .build()
                Coil.imageLoader(imageView.context).enqueue(imageRequest)
                // Hides the upload frame once a preview is queued, so only the photo stays
                // tappable.
                mBinding.ivUp.gone()
                uploadImage(path)
            }
        }
    }
    /**
     * 上传图片
     */
    private fun uploadImage(url:String) {
        // Passing this lets the closure call back into the activity. The job is tied to
        // lifecycleScope.
        lifecycleScope.launch(block = AuthUpPhotoActivityUploadImageClosure(url, this))
    }

    /**
     * 照片审核
     */
    internal fun upFace(url:String) {
        // This follows the same pattern as uploadImage, with the review call handled by its own
        // closure.
        lifecycleScope.launch(block = AuthUpPhotoActivityUpFaceClosure(url, this))
    }

    /**
     * 启动认证
     *
     * @param verifyToken
     * @param faceAuthId
     */
    private fun starFaceAuth(verifyToken:String,faceAuthId:String) {
        RPVerify.start(
            this@AuthUpPhotoActivity,
            verifyToken,
            object : RPEventListener() {
                override fun onFinish(rpResult: RPResult?, code: String?, msg: String?) {
                    // Only these three results give feedback. Any other result, including null,
                    // does nothing and leaves the screen open.
                    if (rpResult == RPResult.AUDIT_PASS) {
                        toast("认证通过")
                        // faceAuthId is the value captured when commit was tapped, not a fresh
                        // read of preFaceAuthData.
                        afterFaceAuth(faceAuthId)
                    } else if (rpResult == RPResult.AUDIT_FAIL) {
                        toast("认证不通过:code = $code,msg=${msg}")
                    } else if (rpResult == RPResult.AUDIT_NOT) {
                        toast("未认证:code = $code,msg=${msg}")
                    }
                }
            }
        )
    }

    /**
     * 认证后通知服务器
     *
     * @param faceAuth_id
     */
    private fun afterFaceAuth(faceAuth_id:String) {
        lifecycleScope.launch{
            // The server's success body is a String, which is shown directly as the toast text.
            RxHttp.postForm(NetBaseUrlConstant.after_face_auth)
                .add("faceAuth_id",faceAuth_id)
                .toResponse<String>()
                .awaitResult {
                    toast(it)
                    // Posting true before finish lets subscribers to UPDATE_USER_INFO reload the
                    // user's data.
                    LiveEventBus.get<Boolean>(Constant.UPDATE_USER_INFO).post(true)
                    finish()
                }.onFailure {
                    // On failure the screen stays open, so commit can be tapped again.
                    it.show()
                }
        }
    }


}
