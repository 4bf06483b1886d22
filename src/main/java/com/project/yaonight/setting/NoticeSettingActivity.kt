/*
 * Notification setting screen with one switch mirrored on the server, where 1 means off and 2
 * means on. initRequestData reads notice_get and sets the switch from it. Each tap posts the
 * switch's new state to notice_set and toasts the reply. If that post fails, the switch is set
 * back to its state before the tap.
 */
package com.project.yaonight.setting

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityNoticeSettingBinding
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

/**
 * @Description 通知设置
 */
class NoticeSettingActivity : BaseActivity<ActivityNoticeSettingBinding>() {

    companion object {
        fun launcher(context: Context?) {
            context?.startActivity(Intent(context, NoticeSettingActivity::class.java))
        }
    }

    override fun ActivityNoticeSettingBinding.initView() {
        titleBar.tvTitle.text = "通知设置"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener { finish() }
        // A click listener, not a checked-change listener, so changes to isChecked made in code
        // (loading and rollback) never post again.
        switchNotice.setOnClickListener { setNotice(switchNotice.isChecked) }
    }

    override fun initRequestData() {
        lifecycleScope.launch {
            // 1 关闭 2 开启
            RxHttp.postForm(NetBaseUrlConstant.notice_get)
                .toResponse<Int>()
                .awaitResult { mBinding.switchNotice.isChecked = it == 2 }
                .onFailure { it.show() }
        }
    }

    private fun setNotice(checked: Boolean) {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.notice_set)
                .add("notice", if (checked) 2 else 1)
                .toResponse<String>()
                .awaitResult { toast(it) }
                .onFailure {
                    it.show()
                    // For example, a failed attempt to switch on sends notice=2, then sets the
                    // switch back to off.
                    mBinding.switchNotice.isChecked = !checked
                }
        }
    }
}
