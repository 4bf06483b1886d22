/*
 * Privacy screen with one hide switch stored on the server as 1 for off and 2 for on.
 * initRequestData loads privacy_get into the switch. Each tap posts the new state as hide to
 * privacy_set and toasts the server's reply. On failure the error is shown and the switch returns
 * to its state before the tap.
 */
package com.project.yaonight.setting

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivitySettingPrivacyBinding
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

/**
 * @Description 隐私设置：隐身访问（访问他人主页不留记录）
 */
class SettingPrivacyActivity : BaseActivity<ActivitySettingPrivacyBinding>() {

    companion object {
        fun launcher(context: Context?) {
            context?.startActivity(Intent(context, SettingPrivacyActivity::class.java))
        }
    }

    override fun ActivitySettingPrivacyBinding.initView() {
        titleBar.tvTitle.text = "隐私设置"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener { finish() }
        // Only user clicks post. The isChecked changes made in code while loading or rolling back
        // do not fire this listener, so they cause no extra request.
        switchHide.setOnClickListener { setPrivacy(switchHide.isChecked) }
    }

    override fun initRequestData() {
        lifecycleScope.launch {
            // 1 关闭 2 开启
            RxHttp.postForm(NetBaseUrlConstant.privacy_get)
                .toResponse<Int>()
                .awaitResult { mBinding.switchHide.isChecked = it == 2 }
                .onFailure { it.show() }
        }
    }

    private fun setPrivacy(checked: Boolean) {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.privacy_set)
                .add("hide", if (checked) 2 else 1)
                .toResponse<String>()
                .awaitResult { toast(it) }
                .onFailure {
                    it.show()
                    // For example, tapping to on sends hide=2. If that fails, checked is true, so
                    // the switch is set back to off.
                    mBinding.switchHide.isChecked = !checked
                }
        }
    }
}
