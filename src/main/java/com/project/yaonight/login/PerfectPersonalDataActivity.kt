/*
 * Collects a nickname, birthday, city and optional avatar, background and video, then sends them
 * as one profile update. At start two lifecycle coroutines fetch the city list and a default
 * image. The city lists feed a lazily built two-level picker whose choice sets adcode, and the
 * date picker writes its choice into tvBirthday. Media choices go through checkPermission, then a
 * picture or video selector, then an upload launched in lifecycleScope. savePersonalData reads
 * back the view text, adcode and the three oss path fields, and sends each oss path only when it
 * is non-empty.
 */
package com.project.yaonight.login

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityPerfectPersonalDataBinding
import com.project.yaonight.dialog.SingleButtonTips2DialogFragment
import com.project.yaonight.entity.CityInfo
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.glide.GlideEngine
import com.bralaro.androidbaseframemvvm.common.helper.isFeMale
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import java.util.Calendar
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * @Description 完善个人资料界面
 */
@Suppress("DEPRECATION")
class PerfectPersonalDataActivity : BaseActivity<ActivityPerfectPersonalDataBinding>() {

    /**
     * An empty string means the item was not supplied, and savePersonalData then leaves its form
     * field out. These are public vars, so code outside the class can assign them.
     */
    var ossAvatarPath = ""
    var ossBgPath = ""
    var ossVideoPath = ""

    /**
     * 市编码
     */
    private var adcode = ""

    /**
     * 省份列表
     */
    val provinceList: MutableList<CityInfo> = mutableListOf()

    /**
     * 城市列表
     */
    val cityList: MutableList<MutableList<CityInfo>> = mutableListOf()

    /**
     * Built on the first birthday tap. Calendar months are zero-based, so the wheel starts on 1
     * January 2000.
     */
    private val timePickerDialog: TimePickerView by lazy {
        val selectedDate = Calendar.getInstance()
        selectedDate.set(2000, 0, 1)
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        // The picked date is formatted as text, for example 2000-01-01. savePersonalData later
        // reads tvBirthday back and sends that text unchanged.
        val birthdayListener = OnTimeSelectListener { date, _ ->
            date?.let { d ->
                val birthday = TimeUtils.date2String(d, "yyyy-MM-dd")
                mBinding.tvBirthday.text = birthday
            }
        }
        // Selectable range is 1 January 1950 through 31 December 2001, since month 11 is December.
        startDate.set(1950, 0, 1)
        endDate.set(2001, 11, 31)
        // The type flags show year, month and day wheels and hide hour, minute and second.
        // isDialog(true) makes the picker a dialog, so the dialog block below takes effect.
        val timePickerView: TimePickerView = TimePickerBuilder(this, birthdayListener)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setCancelColor(ColorUtils.getColor(R.color.ff999999))
            .setSubmitColor(Color.parseColor("#FF0077FF"))
            .isAlphaGradient(true)
            .setLineSpacingMultiplier(1.2f)
            .setTextXOffset(40, 0, -40, 0, 0, 0)
            .isDialog(true)
            .build()
        // 设置弹窗位置
        timePickerView.dialog?.let {
            // A full-width, wrap-height container with bottom gravity keeps the picker pinned to
            // the bottom of the dialog.
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.BOTTOM
            timePickerView.dialogContainerLayout.layoutParams = params
            val dialogWindow = it.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f)//设置灰色背景的深度
            }
        }
        return@lazy timePickerView
    }

    /**
     * Reads provinceList and cityList only once, on first use, so later changes to the lists do
     * not reach the picker. The tap handler opens it only when cityList is non-empty.
     */
    private val addressPicker: OptionsPickerView<String> by lazy {
        // options1 picks the province and options2 the city inside it. options3 and the view are
        // ignored because the picker has two levels. Setting adcode here is the only way the city
        // check in savePersonalData can pass.
        val listener = OnOptionsSelectListener { options1, options2, options3, v ->
            val info = cityList[options1][options2]
            adcode = info.adcode
            mBinding.tvCity.text = info.name
        }
        val optionPickerView = OptionsPickerBuilder(
            this,
            listener
        )
            .setLabels("", "", "")
            .setCancelColor(ColorUtils.getColor(R.color.ff999999))
            .setSubmitColor(Color.parseColor("#FF0077FF"))
            .build<String>()
        // Each province name keeps its index position. The picker's options1 therefore indexes
        // cityList directly, which assumes both lists share the same order.
        val provinceNames = provinceList.map {
            it.name
        }
        // Builds a parallel nested list: cityNames[i] holds the names of cityList[i], in the same
        // order.
        val cityNames = cityList.map { child ->
            return@map child.map {
                return@map it.name
            }.toList()
        }.toList()
        // Passing two lists sets up a linked two-level picker in which the second wheel follows
        // the selected province.
        optionPickerView.setPicker(
            provinceNames.toList(),
            cityNames.toList()
        )
        return@lazy optionPickerView
    }

    override fun setStatusBar() {
        super.setStatusBar()
        // Light mode gives dark status bar icons, which suit a light toolbar.
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityPerfectPersonalDataBinding.initView() {
        // 适配返回按钮
        toolBar.setNavigationIcon(R.drawable.ic_back_black)
        toolBar.setNavigationOnClickListener {
            finish()
        }

        // 点击头像
        ivAvatar.setOnDebouncedClickListener {
            // The closure runs only after all three permissions are granted. Background selection
            // at the next button follows the same flow.
            checkPermission(PerfectPersonalDataActivitySelectAvatarClosure(this@PerfectPersonalDataActivity))
        }

        // 选择生日
        tvBirthday.setOnDebouncedClickListener { timePickerDialog.show(it) }

        // 选择城市
        tvCity.setOnDebouncedClickListener { if (cityList.isNotEmpty()) addressPicker.show(it) }

        viewAdd.setOnDebouncedClickListener {
            checkPermission(PerfectPersonalDataActivitySelectBackgroundClosure(this@PerfectPersonalDataActivity))
        }

        // The rules dialog appears first, and its action listener starts the video flow. No
        // permission check happens at this step.
        viewAddVideo.setOnDebouncedClickListener {
            val tipsDialog = SingleButtonTips2DialogFragment.newInstance(
                "个性视频规范",
                "1.必须为真人出镜\n2.视频时长需在5s~15s之间",
                "我知道了"
            )
            tipsDialog.setActionListener(PerfectPersonalDataActivitySelectVideoClosure(this@PerfectPersonalDataActivity))
            tipsDialog.show(supportFragmentManager, "dialog")
        }

        // 完成
        tvComplete.setOnDebouncedClickListener { savePersonalData() }

        // These views stay hidden unless isFeMale() is true. This matches the WeChat requirement
        // in savePersonalData.
        if (isFeMale()) {
            viewWechat.visible()
            viewLine.visible()
            viewMyVideo.visible()
        }
    }

    /**
     * Both requests run as separate coroutines, so their order is not fixed. Each failure is
     * reported through show() and does not stop the other request.
     */
    override fun initRequestData() {
        // 请求城市列表
        lifecycleScope.launch {
            // On success the city data reaches the closure. The address picker needs that data
            // before it can open.
            RxHttp.postForm(NetBaseUrlConstant.city_list)
                .toParser(PerfectPersonalDataActivityCityListParser())
                .awaitResult(PerfectPersonalDataActivityCityListSuccessClosure(this@PerfectPersonalDataActivity))
                .onFailure { e ->
                    e.show()
                }
        }
        // 获取默认背景图
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.defalut_img)
                .toParser(PerfectPersonalDataActivityLoginImageParser())
                .awaitResult(PerfectPersonalDataActivityLoginImageSuccessClosure(this@PerfectPersonalDataActivity))
                .onFailure { e ->
                    e.show()
                }
        }
    }


    /**
     * 申请权限
     */
    fun checkPermission(onGranted: () -> Unit) {
        /**
         * 检查相机及读写存储权限
         */
        PermissionUtils.permission(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
            .rationale { _, shouldRequest ->
                //权限被拒绝后提示用户去设置页面开启
                toast("您已拒绝相机或存储权限，如需查看相册或拍摄，可去设置页面开启响应权限")
                // again(true) continues the permission request after the rationale toast.
                shouldRequest.again(true)
            }
            .callback(PerfectPersonalDataActivityPermissionCallback(onGranted))
            .request()
    }

    /**
     * Single-selection gallery limited to videos. isSingleDirectReturn returns the pick at once,
     * and the camera entry is enabled.
     */
    fun videoSelector() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofVideo())
            .selectionMode(PictureConfig.SINGLE)
            .isSingleDirectReturn(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .isCamera(true)
            .isEnableCrop(false)
            .circleDimmedLayer(true)
            .freeStyleCropMode(0)
            .isCompress(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    // A null or empty result does nothing. Only the first item is used.
                    if (!result.isNullOrEmpty()) {
                        val media = result.first()
                        LogUtils.d(result.toString())
                        // Path order is crop output first, then compressed file, then original
                        // real path, then any real path, then an empty string. For example, an
                        // item that is both cut and compressed uses cutPath.
                        val path = when {
                            media.isCut && media.cutPath != null -> {
                                // 裁剪过
                                media.cutPath
                            }
                            media.isCompressed && media.compressPath != null -> {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                media.compressPath
                            }
                            media.isOriginal && media.realPath != null -> {
                                // 原图
                                media.realPath
                            }
                            media.realPath != null -> {
                                media.realPath
                            }
                            else -> {
                                ""
                            }
                        }
                        LogUtils.d("paht=$path,size=${ConvertUtils.byte2FitMemorySize(media.size)}")
                        val engine = GlideEngine.createGlideEngine()
                        // Glide shows the chosen file in ivVideoBg as a preview, and the same path
                        // is then passed on for upload.
                        engine.loadImage(this@PerfectPersonalDataActivity, path, mBinding.ivVideoBg)
                        uploadVideo(path)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Cropping is enabled only when the image is an avatar. Background images skip cropping.
     */
    fun pictureSelector(isAvatar: Boolean) {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.SINGLE)
            .isSingleDirectReturn(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .isCamera(true)
            .isEnableCrop(isAvatar)
            .circleDimmedLayer(true)
            .freeStyleCropMode(0)
            .isCompress(true)
            .forResult(PerfectPersonalDataActivityPictureSelectorClosure(isAvatar, this))
    }

    private fun uploadVideo(path: String) {
        // lifecycleScope ties the upload to the activity, so it is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch(block = PerfectPersonalDataActivityUploadVideoClosure(path, this))
    }

    fun uploadImage(path: String, isAvatar: Boolean) {
        // Same lifecycle-bound launch as the video upload, with isAvatar passed through to the
        // closure.
        lifecycleScope.launch(block = PerfectPersonalDataActivityUploadImageClosure(path, isAvatar, this))
    }

    /**
     * 保存个人资料
     */
    private fun savePersonalData() {
        // The checks run in field order. The first failing check shows its toast and returns
        // before any request is built.
        val nickName = mBinding.editTextTextPersonName.text.toString()
        if (nickName.isEmpty()) {
            toast("请输入昵称")
            return
        }
        val birthday = mBinding.tvBirthday.text.toString()
        if (birthday.isEmpty()) {
            toast("请选择出生日期")
            return
        }
        // adcode stays empty until a city is picked, because only the address picker listener
        // assigns it.
        if (adcode.isEmpty()) {
            toast("请选择城市信息")
            return
        }
        val wechat = mBinding.editTextWechat.text.toString()
        // WeChat is required only when isFeMale() is true. For other users its value is never
        // sent.
        if (isFeMale() && wechat.isEmpty()) {
            toast("请输入微信号")
            return
        }

        lifecycleScope.launch {
            // The form is sent with the PATCH method. The optional media fields are added only
            // when an upload path exists.
            val param = RxHttp.patchForm(NetBaseUrlConstant.improve)
            if (ossAvatarPath.isNotEmpty()) {
                param.add("avatar", ossAvatarPath)
            }
            if (ossBgPath.isNotEmpty()) {
                param.add("background", ossBgPath)
            }
            if (ossVideoPath.isNotEmpty()) {
                param.add("backvideo", ossVideoPath)
            }
            param.add("nickname", nickName)
            param.add("birthday", birthday)
            param.add("adcode", adcode)
            if (isFeMale()) {
                param.add("wechat", wechat)
            }
            // The success path is handled by the closure, and a failure is only shown to the user.
            param.toParser(PerfectPersonalDataActivitySavePersonalDataParser())
                .awaitResult(PerfectPersonalDataActivitySavePersonalDataSuccessClosure(this@PerfectPersonalDataActivity))
                .onFailure { e ->
                    e.show()
                }
        }
    }


    companion object {
        fun launcher(context: Context?) {
            // A null context makes the call a no-op instead of throwing.
            context ?: return
            val intent = Intent(context, PerfectPersonalDataActivity::class.java)
            context.startActivity(intent)
        }
    }


}
