/*
 * Shows the real-person and goddess authentication screen and sends the user on to the right photo
 * upload step. initView sets up the title bar, shows the goddess group for female users and wires
 * the commit button. initRequestData then posts the auth status request and changes the screen
 * based on the result. The isGoddess flag links the two: the response sets it, and the commit
 * click reads it. Until the response sets the flag, a tap goes to the ordinary photo upload.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityFaceAuthBinding
import com.project.yaonight.entity.AuthStatusData
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.helper.isFeMale
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * 真人认证
 */
class FaceAuthActivity : BaseActivity<ActivityFaceAuthBinding>() {


    companion object {
        /**
         * A null context makes this return without doing anything; otherwise it starts the
         * activity with no extras.
         */
        fun launcher(context: Context?) {
            context ?: return
            Intent(context, FaceAuthActivity ::class.java).also {
                context.startActivity(it)
            }
        }
    }

    // 当前认证的是否为女神认证
    internal var isGoddess: Boolean = false

    override fun ActivityFaceAuthBinding.initView() {
        titleBar.tvTitle.text = "信息认证"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener { finish() }
        // 女性显示女神认证
        if (isFeMale()) {
            // The group is only ever made visible here, so for other users it keeps the visibility
            // set in the layout.
            groupGoddess.visible()
        }
        // The click reads isGoddess when it happens, so the same button leads to
        // AuthGodessPhotoActivity or AuthUpPhotoActivity depending on the latest status response.
        tvCommit.setOnDebouncedClickListener {
            // 上传真人认证的照片
            if (isGoddess) {
                AuthGodessPhotoActivity.launcher(this@FaceAuthActivity)
            } else {
                AuthUpPhotoActivity.launcher(this@FaceAuthActivity)
            }
            // The screen closes after either launch, so going back from the photo screen does not
            // return here.
            finish()
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        // Runs in lifecycleScope, so the request is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.auth_status)
                .toParser(object : ResponseParser<AuthStatusData>() {})
                .awaitResult {
                    // 已完成真人认证
                    if (it.is_real == 2) {
                        // 如果是女性
                        if (isFeMale()) {
                            // These view changes apply only when the user is female and is_real is
                            // 2. For a male user with is_real 2 there is only a toast, and any
                            // other is_real value changes nothing.
                            mBinding.ivLock.gone()
                            mBinding.iv1.setImageResource(R.drawable.ic_auth_goodess)
                            mBinding.tvTitle1.text = "认证标识"
                            mBinding.tvMessage1.text = "女神认证"
                            mBinding.tvTitle2.text = "优先匹配"
                            mBinding.tvMessage2.text = "首页优先推荐"
                            mBinding.iv3.setImageResource(R.drawable.ic_auth_dynamic)
                            mBinding.tvTitle3.text = "动态自由"
                            mBinding.tvMessage3.text = "无限次数发布动态"
                            // Example: 1 sets goddess mode for the commit button; 2 opens the
                            // result screen as passed; 4 opens it as failed with
                            // is_goddess_remark; 3 is handled below. Any other value leaves the
                            // screen as it is.
                            when (it.is_goddess) {
                                1 -> {
                                    isGoddess = true
                                }
                                2 -> { // 已认证
                                    GoddessResultActivity.launcher(
                                        this@FaceAuthActivity, true, ""
                                    )
                                }
                                3 -> {
                                    AuthLoadingDialogFragment
                                        .newInstance()
                                        .show(supportFragmentManager, "dialog")
                                    // In state 3 commit is disabled after the dialog is shown, and
                                    // nothing in this class turns it back on.
                                    mBinding.tvCommit.isEnabled = false
                                }
                                4 -> { // 认证不通过
                                    GoddessResultActivity.launcher(
                                        this@FaceAuthActivity, false, it.is_goddess_remark
                                    )
                                }
                            }
                        } else {
                            // 如果是男性
                            toast("已完成过真人认证")
                        }
                    }
                }.onFailure {
                    // Request or parse failures are handed to show(), and the views keep their
                    // layout defaults.
                    it.show()
                }
        }
    }
}
