/*
 * Screen for editing a WeChat ID. launcherForResult passes the current value under the wechat
 * extra, and the field is prefilled from it. Confirming returns the non-empty text under the same
 * key with RESULT_OK. Leaving through the back icon finishes without setting a result, so the
 * caller receives RESULT_CANCELED.
 */
package com.project.yaonight.setting

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ColorUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityEditWechatBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity

/**
 * @Description 编辑微信号，结果通过 "wechat" 返回（由编辑资料页保存）
 */
class EditWechatActivity : BaseActivity<ActivityEditWechatBinding>() {

    companion object {
        private const val WECHAT = "wechat"
        fun launcherForResult(activity: Activity, wechat: String, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, EditWechatActivity::class.java).putExtra(WECHAT, wechat),
                requestCode
            )
        }
    }

    override fun ActivityEditWechatBinding.initView() {
        titleBar.tvTitle.text = "微信号"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener { finish() }
        // A missing extra gives null, which setText shows as an empty field.
        editWechat.setText(intent.getStringExtra(WECHAT))
        tvSure.setOnDebouncedClickListener {
            val wechat = editWechat.text.toString()
            // Only emptiness is checked. Text made only of spaces is accepted and returned as
            // typed.
            if (wechat.isEmpty()) {
                toast("请输入微信号")
                return@setOnDebouncedClickListener
            }
            setResult(Activity.RESULT_OK, Intent().putExtra(WECHAT, wechat))
            finish()
        }
    }
}
