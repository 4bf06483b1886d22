/*
 * Base for activities backed by a binding: onCreate registers the activity in
 * ActivityStackManager, inflates the VB named in the subclass's supertype by reflection, sets it
 * as content, and then calls the status bar, view and data hooks in that order, while onDestroy
 * unregisters it. album and camera open a single-image picker with compression and hand the chosen
 * media to choiceResult.
 */
package com.bralaro.androidbaseframemvvm.common.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.bralaro.androidbaseframemvvm.base.utils.ActivityStackManager
import com.bralaro.androidbaseframemvvm.common.glide.GlideEngine
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Set in onCreate; reading it earlier, including in beforeOnCreate, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        beforeOnCreate()
        super.onCreate(savedInstanceState)
        ActivityStackManager.addActivity(this)
        // The subclass must fix VB in its supertype, e.g. BaseActivity<ActivityFeedBackBinding>.
        mBinding = inflateBinding(this, layoutInflater)
        setContentView(mBinding.root)
        setStatusBar()
        mBinding.initView()
        // Runs after initView, so requests can use views that are already set up.
        initRequestData()
    }

    override fun onDestroy() {
        ActivityStackManager.removeActivity(this)
        super.onDestroy()
    }

    /** super.onCreate 之前调用 */
    open fun beforeOnCreate() {}

    /**
     * The default makes the status bar transparent; override it to keep or change the bar.
     */
    open fun setStatusBar() {
        BarUtils.transparentStatusBar(this)
    }

    open fun VB.initView() {}

    open fun initRequestData() {}

    /** 相册/拍照的选择结果 */
    open fun choiceResult(result: MutableList<LocalMedia>?, isEnableCrop: Boolean) {}

    fun album(isEnableCrop: Boolean) =
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).choice(isEnableCrop)

    fun camera(isEnableCrop: Boolean) =
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).choice(isEnableCrop)

    /**
     * Cancelling does nothing, so choiceResult only hears about completed picks; crop uses a
     * circular dimmed mask, and the same crop flag is passed back.
     */
    private fun PictureSelectionModel.choice(isEnableCrop: Boolean) = selectionMode(PictureConfig.SINGLE)
        .isSingleDirectReturn(true)
        .imageEngine(GlideEngine.createGlideEngine())
        .isEnableCrop(isEnableCrop)
        .circleDimmedLayer(true)
        .isCompress(true)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>?) = choiceResult(result, isEnableCrop)
            override fun onCancel() {}
        })
}
