/*
 * Runs the screen where a user edits their profile: it loads the current data, lets the user
 * change each field, and sends everything back in one save request. On start, `initRequestData`
 * fires three requests at once: personal data, the city list and the job list. Their results fill
 * the form through `initData` and fill the province/city and job lists. Lazily built pickers and
 * launched screens write the chosen values into private fields, and image and video uploads store
 * their OSS paths in fields. `saveData` reads all of these fields together, so a field keeps its
 * loaded value unless the user changes it.
 */
package com.project.yaonight.mine

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityEditProfileBinding
import com.project.yaonight.dialog.PhotoChoiceDialogFragment
import com.project.yaonight.dialog.SingleButtonTips2DialogFragment
import com.project.yaonight.entity.CityInfo
import com.project.yaonight.entity.JobInfo
import com.project.yaonight.entity.PersonalData
import com.project.yaonight.entity.SubJobInfo
import com.project.yaonight.main.PermanentCityActivity
import com.project.yaonight.setting.EditWechatActivity
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.base.utils.getVideoCovert
import com.bralaro.androidbaseframemvvm.base.utils.saveBitmap2File
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.constant.SpKey
import com.bralaro.androidbaseframemvvm.common.glide.GlideEngine
import com.bralaro.androidbaseframemvvm.common.helper.isFeMale
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * 编辑资料页
 */
class EditProfileActivity : BaseActivity<ActivityEditProfileBinding>() {

    /**
     * 出生日期选择器
     */
    private val timePickerDialog: TimePickerView by lazy {
        // The wheel opens on 2000-01-01. `Calendar` months are zero-based, so 0 is January and 11
        // is December; the range below is therefore 1950-01-01 to 2001-12-31.
        val pvTime = Calendar.getInstance()
        pvTime.set(2000, 0, 1)
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        // 开始年份
        start.set(1950, 0, 1)
        // 结束年份
        end.set(2001, 11, 31)
        // Confirming a date writes it to the birthday text view as yyyy-MM-dd, for example
        // 1995-06-09. `saveData` later sends that text unchanged, so no separate date field
        // exists.
        TimePickerBuilder(
            this
        ) { date: Date?, v: View? ->
            if (date == null) return@TimePickerBuilder
            // No date field exists, so `saveData` sends whatever this text view holds.
            mBinding.tvBirthday.text = TimeUtils.date2String(date, "yyyy-MM-dd")
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setDate(pvTime)
            .setRangDate(start, end)
            .setCancelColor(ColorUtils.getColor(R.color.ff999999))
            .setSubmitColor(Color.parseColor("#FF0077FF"))
            .isAlphaGradient(true)
            .setLineSpacingMultiplier(1.2f)
            .setTextXOffset(40, 0, -40, 0, 0, 0)
            .isDialog(true)
            .build().also { timePickerView ->
                val mDialog = timePickerView.dialog
                // `dialog` is only non-null because `isDialog(true)` is set above; without it, the
                // picker would attach to the page and this block would be skipped.
                if (mDialog != null) {
                    // The container fills the width and is pinned to the bottom. Together with the
                    // window gravity below, this makes the picker look like a bottom sheet rather
                    // than a centred dialog.
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM
                    )
                    // The container's layout params must be replaced here, after `build()`,
                    // because the builder offers no option for them.
                    timePickerView.dialogContainerLayout.layoutParams = params
                    mDialog.window?.apply {
                        // 修改动画样式
                        setWindowAnimations(R.style.picker_view_slide_anim)
                        // 改成Bottom,底部显示
                        setGravity(Gravity.BOTTOM)
                        // Dims the page behind the sheet to 30% instead of the window's default
                        // dim.
                        setDimAmount(0.3f)
                    }
                }
            }
    }

    /**
     * 居住地选择器
     */
    private val addressPicker: OptionsPickerView<String> by lazy {
        // `options1` indexes `provinceList` and `options2` indexes the sublist at the same
        // position in `cityList`. The two lists must therefore be parallel: `cityList[i]` holds
        // the cities of `provinceList[i]`. `options3` is unused because only two columns are set.
        OptionsPickerBuilder(this) { options1: Int, options2: Int, options3: Int, v: View? ->
            //返回的分别是三个级别的选中位置
            val tx = cityList[options1][options2]
            // Stores the city's adcode for `saveData`; the visible name is only display.
            addressCode = tx.adcode
            mBinding.tvCity.text = tx.name
        }
            .setLabels("", "", "")
            .setCancelColor(ColorUtils.getColor(R.color.ff999999))
            .setSubmitColor(Color.parseColor("#FF0077FF"))
            .build<String>().apply {
                // The column labels are copied from the lists once, when the lazy value is first
                // built. Data that arrives later never reaches an already built picker.
                val options1Items = provinceList.map {
                    it.name
                }
                val options2Items = cityList.map { cityInfos ->
                    cityInfos.map { it.name }
                }
                // Two-level picker: the second column shows the cities of whichever province is
                // selected.
                setPicker(options1Items, options2Items)
            }
    }

    /**
     * 工作选择器
     */
    private val jobPicker: OptionsPickerView<String> by lazy {
        // Same two-level scheme as the address picker: `jobList[i]` is the main category and
        // `subJobList[i]` holds its sub-items, so the two lists must be parallel.
        OptionsPickerBuilder(this) { options1: Int, options2: Int, options3: Int, v: View? ->
            //返回的分别是三个级别的选中位置
            val tx = subJobList[options1][options2]
            // The server expects the numeric id (`career_id`), not the displayed name.
            job = tx.id
            mBinding.tvJob.text = tx.name
        }
            .setLabels("", "", "")
            .setCancelColor(ColorUtils.getColor(R.color.ff999999))
            .setSubmitColor(Color.parseColor("#FF0077FF"))
            .build<String>().apply {
                // Also copied once at first build, like the address picker.
                val options1Items = jobList.map { it.name }
                val options2Items = subJobList.map { subJobInfos ->
                    subJobInfos.map { it.name }
                }

                // Two linked columns: category, then the sub-items of the selected category.
                setPicker(options1Items, options2Items)
            }
    }

    /**
     * 身高选择器
     */
    private val heightPicker: OptionsPickerView<Int> by lazy {
        // The selected index maps to a value by offset: index 0 is 150 and index 20 is 170. The
        // value is stored as a string without the unit; "cm" is added only for display.
        val options = (150..210).toList()
        OptionsPickerBuilder(this) { options1: Int, options2: Int, options3: Int, v: View? ->
            this@EditProfileActivity.height = options[options1].toString()
            mBinding.tvHeight.text = this@EditProfileActivity.height + "cm"
        }.setLabels("cm", "", "")
            .setCancelColor(ColorUtils.getColor(R.color.ff999999))
            .setSubmitColor(Color.parseColor("#FF0077FF"))
            .build<Int>()
            .apply {
                // A single column; the "cm" label set above is drawn beside it.
                setPicker(options)
            }
    }

    /**
     * 体重选择器
     */
    private val weightPicker: OptionsPickerView<Int> by lazy {
        // The index maps the same way: index 0 is 30 kg and index 120 is 150 kg. The stored string
        // has no unit.
        val options = (30..150).toList()
        OptionsPickerBuilder(this) { options1: Int, options2: Int, options3: Int, v: View? ->
            this@EditProfileActivity.weight = options[options1].toString()
            mBinding.tvWeight.text = this@EditProfileActivity.weight + "kg"
        }.setLabels("kg", "", "")
            .setCancelColor(ColorUtils.getColor(R.color.ff999999))
            .setSubmitColor(Color.parseColor("#FF0077FF"))
            .build<Int>().apply {
                // A single column labelled "kg".
                setPicker(options)
            }
    }

    /**
     * 省数据集合
     */
    internal val provinceList = mutableListOf<CityInfo>()

    /**
     * 市数据集合
     */
    internal val cityList = mutableListOf<MutableList<CityInfo>>()

    /**
     * 大类数据集合
     */
    internal val jobList = mutableListOf<JobInfo>()

    /**
     * 小类数据集合
     */
    internal val subJobList = mutableListOf<MutableList<SubJobInfo>>()

    /**
     * 上传头像后oss路径
     */
    internal var ossAvatarPath = ""

    /**
     * 上传背景图后oss路径
     */
    internal var ossBgPath = ""

    /**
     * 上传视频后oss路径
     */
    internal var ossVideoPath = ""

    /**
     * 上传视频封面后oss路径
     */
    internal var ossVideoConvertPath = ""

    /**
     * 居住地址code
     */
    private var addressCode = ""

    /**
     * 常驻城市地址code
     */
    private var permanentAddressCode = ""

    /**
     * 身高
     */
    private var height = ""

    /**
     * 体重
     */
    private var weight = ""

    /**
     * 工作
     */
    private var job = 0

    /**
     * 交友方式
     */
    internal var friendProgram = ""

    /**
     * 希望对方
     */
    internal var hope = ""

    /**
     * Holds the id string passed to `PermanentCityActivity` as the current selection. It is set
     * from loaded data and from each result, and always ends up with the same value as
     * `permanentAddressCode`.
     */
    private var permanentCityId = ""

    // 用户的视频地址
    private var myVideoPath = ""

    /**
     * Registered as a property initializer, so it exists before the activity is started, which
     * `registerForActivityResult` requires. A cancelled result changes nothing.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback {
            if (it.resultCode == Activity.RESULT_OK) {
                // A missing extra becomes "", which the else branch below treats as clearing the
                // selection.
                val resultValue = it.data?.getStringExtra("result") ?: ""
                LogUtils.iTag("address->3", resultValue)
                // Stored even when empty, so the next launch of the city screen preselects the
                // latest choice.
                this@EditProfileActivity.permanentCityId = resultValue

                // The result is one string that may hold several adcodes. Every city whose adcode
                // appears inside it is collected.
                if (resultValue.isNotEmpty()) {
                    val strBuilder = StringBuilder()
                    // Scans every city of every province, so matches keep the order of `cityList`,
                    // not the order in the result.
                    for (cityInfo in cityList) {
                        cityInfo.forEach { city ->
                            if (resultValue.contains(city.adcode)) {
                                // Names are joined with a trailing comma that is cut off below.
                                // For example, matches A and B give "A,B," and then "A,B".
                                strBuilder.append(city.name)
                                strBuilder.append(",")
                            }
                        }

                    }
                    // If nothing matches, for example because the city list has not loaded yet,
                    // the displayed text is left as it was, but the code below is still stored.
                    if (strBuilder.isNotEmpty()) {
                        mBinding.tvPermanentCity.text =
                            strBuilder.substring(0, strBuilder.length - 1)
                    }
                    // This is the value `saveData` sends as `permanent_city_id`.
                    this@EditProfileActivity.permanentAddressCode = resultValue
                } else {
                    // An empty result clears both the display and the code.
                    mBinding.tvPermanentCity.text = ""
                    this@EditProfileActivity.permanentAddressCode = resultValue
                }
            }
        })

    /**
     * Wires every row to its editor. Tag, hope and permanent-city rows are not wired here;
     * `initData` wires them once the personal data has arrived.
     */
    override fun ActivityEditProfileBinding.initView() {
        tvTitle.text = "编辑资料"
        tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        // 设置toolbar左侧return的图标
        toolBar.setNavigationIcon(R.drawable.ic_back_white)
        toolBar.setNavigationOnClickListener { finish() }

        // Saving sends the current state of every field in one request; nothing is saved as each
        // field changes.
        tvSave.setOnDebouncedClickListener {
            saveData()
        }

        // `true` here and `false` for the background row choose both cropping and which image view
        // and OSS path the result goes to.
        viewAvatar.setOnDebouncedClickListener {
            changeAvatar(true)
        }

        viewCity.setOnDebouncedClickListener {
            // The lazy picker copies `cityList` on first build and never again. Opening it before
            // the list loads would leave its columns empty for good, so the click is ignored until
            // then.
            if (cityList.isNotEmpty()) addressPicker.show(it)
        }

        viewBirthday.setOnDebouncedClickListener {
            // The date picker needs no loaded data, so it can always open.
            timePickerDialog.show(it)
        }

        viewJob.setOnDebouncedClickListener {
            // Guarded for the same reason as the city picker, using `subJobList`.
            if (subJobList.isNotEmpty()) jobPicker.show(it)
        }

        viewHeight.setOnDebouncedClickListener {
            heightPicker.show(it)
        }

        viewWight.setOnDebouncedClickListener {
            weightPicker.show(it)
        }

        viewBg.setOnDebouncedClickListener {
            changeAvatar(false)
        }

        viewVideoBg.setOnDebouncedClickListener {
            // If the user already has a video, this opens the edit screen for it; otherwise it
            // starts the tips, permission and selection flow.
            if (myVideoPath.isNotEmpty()) {
                editMyVideoActivityLauncher.launch(
                    EditMyVideoActivity.launcherIntent(
                        this@EditProfileActivity,
                        myVideoPath
                    )
                )
            } else {
                // `checkUpVideo` may first show the rules dialog and always goes through
                // `checkPermission`.
                checkUpVideo()
            }
        }
        mBinding.viewWechat.setOnDebouncedClickListener {
            // Request code 101 must match the check in `onActivityResult`, which reads the
            // returned value into `tvWechat`.
            EditWechatActivity.launcherForResult(
                this@EditProfileActivity,
                tvWechat.text.toString(),
                101
            )
        }

        /**
         * 女用户有上传视频权限
         */
        if (isFeMale()) {
            // This is the only place here that makes the video row visible; for other users its
            // visibility stays as the layout sets it.
            viewVideoBg.visible()
        }
    }

    /**
     * Shows the video rules dialog on the first three tries and then skips it. Visits counted 0, 1
     * and 2 show the dialog and store 1, 2 and 3; from count 3 on, the permission check runs
     * directly.
     */
    private fun checkUpVideo() {
        // `?: 0` guards a null result from `SpUtils.getInt`, so a missing key counts as zero
        // views.
        val time = SpUtils.getInt(SpKey.UP_VIDEO_TIPS, 0) ?: 0

        if (time >= 3) {
            checkPermission {
                videoSelector()
            }
            return
        }

        val dialog = SingleButtonTips2DialogFragment.newInstance(
            "个性视频规范",
            "1.必须为真人出镜\n2.视频时长需在5s~15s之间",
            "我知道了"
        )
        dialog.setActionListener {

            // Only the dialog's button starts the permission request and then the video picker.
            // Closing the dialog any other way selects nothing.
            checkPermission(EditProfileActivityVideoSelectorClosure(this))
            it.dismiss()
        }
        dialog.show(supportFragmentManager, "dialog")

        // The counter goes up as soon as the dialog is shown, whether or not the user taps the
        // button.
        SpUtils.putInt(SpKey.UP_VIDEO_TIPS, time + 1)
    }

    /**
     * Each request runs in its own coroutine, so they run together and can finish in any order.
     * `initData` does not depend on the city or job lists, so no ordering is needed.
     */
    override fun initRequestData() {
        /**
         * 获取用户资料
         */
        lifecycleScope.launch {
            // On success, the parsed value goes to the closure passed to `awaitResult`; on
            // failure, the error is passed to `show()`.
            RxHttp.postForm(NetBaseUrlConstant.personal_data)
                .toParser(EditProfileActivityPersonalDataParser())
                .awaitResult(EditProfileActivityPersonalDataSuccessClosure(this@EditProfileActivity))
                .onFailure {
                    it.show()
                }
        }

        /**
         * 获取城市列表
         */
        lifecycleScope.launch {
            // The city-list success closure is expected to fill `provinceList` and `cityList`. The
            // city picker stays disabled until `cityList` is non-empty.
            RxHttp.postForm(NetBaseUrlConstant.city_list)
                .toParser(EditProfileActivityCityListParser())
                .awaitResult(EditProfileActivityCityListSuccessClosure(this@EditProfileActivity))
                .onFailure {
                    it.show()
                }
        }

        /**
         * 获取职业选择列表
         */
        lifecycleScope.launch() {
            // The job-list success closure likewise feeds `jobList` and `subJobList`, which gate
            // `jobPicker`.
            RxHttp.postForm(NetBaseUrlConstant.job_list)
                .toParser(EditProfileActivityJobListParser())
                .awaitResult(EditProfileActivityJobListSuccessClosure(this@EditProfileActivity))
                .onFailure {
                    it.show()
                }
        }

    }

    /**
     * 初始化数据
     */
    internal fun initData(personalData: PersonalData) {
        /**
         * 头像
         */
        mBinding.apply {
            // The display URL (`avatar`) and the path saved back (`avatar_path`) are separate
            // fields. An unchanged avatar is saved by resending the stored path.
            ivAvatar.load(personalData.avatar) {
                transformations(CircleCropTransformation())
            }
        }
        // Replaced by the upload code when the user picks a new avatar.
        ossAvatarPath = personalData.avatar_path
        /**
         * 昵称
         */
        mBinding.editNickName.setText(personalData.nickname)
        /**
         * 常驻城市信息
         */
        mBinding.tvPermanentCity.text = if (personalData.permanent_city_str.isNotEmpty()) {
            // `permanent_city_str` is a JSON array of city names.
            val type = GsonUtils.getListType(String::class.java)
            val jsonList = GsonUtils.fromJson<List<String>>(personalData.permanent_city_str, type)
            // `joinToString` uses ", ", so ["A","B"] shows as "A, B". Names chosen later through
            // the city screen are joined with "," and no space.
            jsonList.joinToString()
        } else {
            // The string is empty here, so the text is cleared.
            personalData.permanent_city_str
        }
        // Loaded into both `permanentAddressCode` here and `permanentCityId` further down; both
        // hold the same id string.
        this.permanentAddressCode = personalData.permanent_city_id
        /**
         * 居住地信息
         */
        mBinding.tvCity.text = personalData.city_name
        // Keeps the old adcode so saving without opening the picker does not clear the city.
        this.addressCode = personalData.adcode
        /**
         * 出生日期
         */
        mBinding.tvBirthday.text = personalData.birthday
        /**
         * 职业
         */
        mBinding.tvJob.text = personalData.career
        // Keeps the loaded job id in case the job picker is never opened.
        this.job = personalData.career_id
        /**
         * 身高
         */
        mBinding.tvHeight.text = "${personalData.height}cm"
        // Stored without the unit, matching what the height picker writes.
        this.height = personalData.height
        /**
         * 体重
         */
        mBinding.tvWeight.text = "${personalData.weight}kg"
        // Stored without the unit, matching the weight picker.
        this.weight = personalData.weight
        /**
         * 微信
         */
        mBinding.tvWechat.text = personalData.wechat
        /**
         * 背景图
         */
        mBinding.ivBg.load(personalData.background)
        // Like the avatar, the background is displayed from one field and saved from another
        // (`background_path`).
        ossBgPath = personalData.background_path

        /**
         * 视频
         */
        if (personalData.backvideo.isNotEmpty()) {
            // Shown only when a video exists; with no video, none of the video fields are set here
            // and they stay "".
            mBinding.ivVideoBg.visible()
            if (personalData.backvideo_img.isNotEmpty()) {
                // The server-provided cover image is used when present.
                Glide.with(this).load(personalData.backvideo_img)
                    .into(mBinding.ivVideoBg)
            } else {
                // With no cover, a frame is pulled from the video on the IO dispatcher.
                // `lifecycleScope` resumes on the main thread, so loading into the view is done on
                // the UI thread.
                lifecycleScope.launch {
                    val bitmap = withContext(Dispatchers.IO) { getVideoCovert(personalData.backvideo) }
                    // A null frame leaves the view as it is.
                    bitmap?.run {
                        Glide.with(this@EditProfileActivity).load(this)
                            .into(mBinding.ivVideoBg)
                    }
                }
            }
            // The OSS paths are what `saveData` resends. `backvideo_img_path` may be empty if the
            // server has no cover.
            ossVideoPath = personalData.backvideo_path
            ossVideoConvertPath = personalData.backvideo_img_path
            // A non-empty `myVideoPath` makes the video row open the edit screen instead of the
            // selector.
            myVideoPath = personalData.backvideo
        }
        /**
         * 个人介绍
         */
        mBinding.editSign.setText(personalData.introduce)

        /**
         * 标签
         */
        mBinding.tvTag.text = personalData.getMyTagString()
        // `friendProgram` and `hope` are the raw values sent on save; the text views show strings
        // built from the same `personalData`.
        this.friendProgram = personalData.friend_program
        mBinding.tvObject.text = personalData.getHopeString()
        this.hope = personalData.hope
        // These rows, and the permanent-city row below, are wired only here, so they ignore taps
        // until the personal data has loaded.
        mBinding.viewTag.setOnDebouncedClickListener {
            EditProfileActivityChooseTagClosure(personalData, this, mBinding).invoke(it)
        }
        mBinding.viewObject.setOnDebouncedClickListener {
            EditProfileActivityChooseHopeClosure(personalData, this, mBinding).invoke(it)
        }

        /**
         * 常驻城市
         */
        this.permanentCityId = personalData.permanent_city_id
        // Passes `permanentCityId` as the current selection; the result comes back through
        // `activityResultLauncher`.
        mBinding.viewPermanentCity.setOnDebouncedClickListener { view ->
            view.context.apply {
                PermanentCityActivity.launcher(view.context, activityResultLauncher, permanentCityId)
            }
        }
    }

    /**
     * 保存数据
     */
    private fun saveData() {
        // A PATCH form containing every field. Values that were never loaded or chosen go out as
        // "" (or 0 for `career_id`).
        lifecycleScope.launch {
            RxHttp.patchForm(NetBaseUrlConstant.personal_data_save)
                .add("avatar", ossAvatarPath)
                .add("background", ossBgPath)
                .add("nickname", mBinding.editNickName.text.toString())
                .add("adcode", addressCode)
                .add("permanent_city_id", permanentAddressCode)
                .add("birthday", mBinding.tvBirthday.text.toString())
                .add("career_id", job)
                .add("friend_program", friendProgram)
                .add("hope", hope)
                .add("wechat", mBinding.tvWechat.text.toString()).apply {
                    if (mBinding.tvWechat.text.toString().isNotEmpty()) {
                        add("hide_wechat", 1)
                    } else {
                        add("hide_wechat", 1)
                    }
                }
                .add("height", height)
                .add("weight", weight)
                .add("introduce", mBinding.editSign.text.toString())
                .apply {
                    // With no uploaded video, the video keys are left out entirely rather than
                    // sent empty.
                    if (ossVideoPath.isNotEmpty()) {
                        add("backvideo", ossVideoPath)
                        add("backvideo_img", ossVideoConvertPath)
                    }
                }
                .toParser(EditProfileActivitySaveDataParser())
                .awaitResult(EditProfileActivitySaveDataSuccessClosure(this@EditProfileActivity))
                .onFailure {
                    // Only failures are handled here; the success handling is inside the closure
                    // passed to `awaitResult`.
                    it.show()
                }
        }

    }

    /**
     * 改头像 / 背景图
     * @param isEnableCrop 是否需要裁剪
     */
    private fun changeAvatar(isEnableCrop: Boolean) {
        // The dialog takes two actions, album first and camera second. Each receives the crop
        // flag, which also marks the image as avatar or background.
        val dialog = PhotoChoiceDialogFragment.newInstance()
        dialog.setActionListener({
            album(isEnableCrop)
        }, {
            camera(isEnableCrop)
        })
        dialog.show(supportFragmentManager, "dialog")
    }

    /**
     * 选择器回调结果
     * @param result 相册选取结果
     * @param isEnableCrop 是否启用裁剪 true启用
     */
    override fun choiceResult(result: MutableList<LocalMedia>?, isEnableCrop: Boolean) {
        // A cancelled or empty selection does nothing: no preview and no upload.
        if (result.isNullOrEmpty()) {
            return
        }

        // Only the first item is used.
        result.first().run {
            LogUtils.d(result.toString())

            // The richest processed file wins: cropped, then compressed, then original, then any
            // real path. If all are null the path is "", and that empty path is still previewed
            // and uploaded.
            val path = when {
                isCut && cutPath != null -> cutPath
                isCompressed && compressPath != null -> compressPath
                isOriginal && realPath != null -> realPath
                realPath != null -> realPath
                else -> ""
            }
            LogUtils.d("paht=${path},size=${ConvertUtils.byte2FitMemorySize(size)}")
            // Cropped picks are avatars and are shown as circles; uncropped picks go to the
            // background.
            if (isEnableCrop) {
                mBinding.ivAvatar.load(File(path)) {
                    transformations(CircleCropTransformation())
                }
            } else {
                mBinding.ivBg.load(File(path))
            }

            // The preview appears before the upload finishes. The OSS path that `saveData` needs
            // is set only by the upload.
            uploadImage(path, isEnableCrop)
        }
    }

    /**
     * 上传图片
     * @param path 图片路径
     * @param isAvatar 是否是头像
     */
    private fun uploadImage(path: String, isAvatar: Boolean) {
        // The closure object runs as the coroutine body; the upload and result handling happen
        // inside it.
        lifecycleScope.launch(block = EditProfileActivityUploadImageClosure(path, isAvatar, this))
    }

    /**
     * 上传视频封面图片到OSS
     * @param path 封面图片本地路径
     */
    internal fun uploadVideoConvert(path: String) {
        // `internal`, unlike `uploadImage`, so code outside this class in the module can call it.
        lifecycleScope.launch(block = EditProfileActivityUploadVideoConvertClosure(path, this))
    }

    /**
     * Asks for camera and storage together. The picker flows need both, and `onGranted` runs only
     * through the callback wrapper.
     */
    private fun checkPermission(onGranted: () -> Unit) {
        PermissionUtils.permission(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).rationale { activity, shouldRequest ->
            toast("您已拒绝相机或存储权限，如需查看相册或拍摄，可去设置页面开启响应权限")
            // After the toast, `again(true)` asks the system for the permissions once more instead
            // of giving up.
            shouldRequest.again(true)
        }.callback(EditProfileActivityPermissionCallback(onGranted))
            .request()
    }

    /**
     * 视频选择器
     */
    internal fun videoSelector() {
        // Single video pick that returns at once, with in-picker recording allowed. The crop
        // settings have no effect here because cropping is off.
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
                // Null or empty results are ignored, like in `choiceResult`.
                override fun onResult(result: List<LocalMedia>?) {
                    if (result.isNullOrEmpty()) {
                        return
                    }

                    val media = result.first()
                    media.run {
                        LogUtils.d(result.toString())

                        // Same path priority as `choiceResult`: cropped, compressed, original,
                        // real, else "".
                        val path = when {
                            isCut && cutPath != null -> cutPath
                            isCompressed && compressPath != null -> compressPath
                            isOriginal && realPath != null -> realPath
                            realPath != null -> realPath
                            else -> ""
                        }

                        LogUtils.d("paht=${path},size=${ConvertUtils.byte2FitMemorySize(size)}")
                        // Made visible here so the preview shows even when no video existed
                        // before.
                        mBinding.ivVideoBg.visible()

                        // The preview is loaded through `GlideEngine` from the local file;
                        // `uploadVideo` then sends the same path.
                        GlideEngine.createGlideEngine()
                            .loadImage(this@EditProfileActivity, path, mBinding.ivVideoBg)
                        uploadVideo(path)
                    }
                }

                // Cancelling leaves the existing video and OSS paths untouched.
                override fun onCancel() {

                }

            })
    }

    /**
     * 上传视频到OSS
     */
    private fun uploadVideo(path: String) {
        // The closure receives the activity, so it can update the OSS path fields when the upload
        // finishes.
        lifecycleScope.launch(block = EditProfileActivityUploadVideoClosure(path, this))
    }

    /**
     * Like `activityResultLauncher`, it is registered during construction, before the activity
     * starts.
     */
    private val editMyVideoActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The edit screen returns both the local path and the new OSS path.
            val path = result.data?.getStringExtra("videoPath") ?: ""
            myVideoPath = path

            // Set straight from the result. A missing extra gives "", and `saveData` then leaves
            // the video keys out.
            ossVideoPath = result.data?.getStringExtra("videoOssPath") ?: ""
            // A frame is taken from the new local video. If that fails, no cover is saved or
            // shown.
            getVideoCovert(path)?.let {
                // The frame is written to a file, and the closure receives it for upload as the
                // cover.
                saveBitmap2File(it, EditProfileActivityVideoCoverSavedClosure(this))
                Glide.with(this).load(it).into(mBinding.ivVideoBg)
            }


        }
    }

    /**
     * Only request code 101, the WeChat editor, is handled. Other request codes and cancellations
     * leave the text unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            // A missing extra clears the WeChat text, and saving then sends "".
            val wechat = data?.getStringExtra("wechat") ?: ""
            mBinding.tvWechat.text = wechat
        }
    }

    companion object {
        /**
         * A null context does nothing.
         */
        fun launcher(context: Context?) {
            context?.let {
                val intent = Intent(it, EditProfileActivity::class.java)
                it.startActivity(intent)
            }
        }
    }
}
