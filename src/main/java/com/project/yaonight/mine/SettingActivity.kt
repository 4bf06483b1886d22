/*
 * Settings screen that fills its rows once with the cache size, the stored phone number and the
 * app version, and wires each row to another screen, a dialog or an action. Deleting the account
 * goes from a confirmation dialog to a form POST. On success it shows a toast and runs logout,
 * which clears the stored session values, logs out of NimUIKit, pops the other activities, opens
 * login and finishes this screen. The cache label is recomputed whenever the clear-cache dialog
 * fires its action listener.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.netease.nim.uikit.api.NimUIKit
import com.project.yaonight.R
import com.project.yaonight.WebActivity
import com.project.yaonight.databinding.ActivitySettingBinding
import com.project.yaonight.login.LoginActivity
import com.project.yaonight.setting.ChangePhoneActivity
import com.project.yaonight.setting.ChangePwdActivity
import com.project.yaonight.setting.ClearCacheDialogFragment
import com.project.yaonight.setting.FeedBackActivity
import com.project.yaonight.setting.NoticeSettingActivity
import com.project.yaonight.setting.SettingPrivacyActivity
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.ActivityStackManager
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.constant.SpKey
import com.bralaro.androidbaseframemvvm.common.helper.CacheDataManager
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * @Description  设置
 */
class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    companion object {
        /**
         * A null context returns silently and starts nothing.
         */
        fun launcher(context: Context?) {
            if (context == null) return
            val starter = Intent(context, SettingActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Runs with the binding as receiver, so the labels set here are snapshots. Only the cache
     * label is refreshed later, through the clear-cache dialog's listener.
     */
    override fun ActivitySettingBinding.initView() {
        apply {
            titleBar.apply {
                tvTitle.text = "设置"
                tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
                toolBar.setNavigationIcon(R.drawable.ic_back_white)
                toolBar.setNavigationOnClickListener {
                    finish()
                }
            }
            // 缓存
            tvCache.text = CacheDataManager.getTotalCacheSize(this@SettingActivity)
            // Shows an empty string when no mobile number is stored. This same label text is
            // reused in the delete-account confirmation message.
            tvPhone.text = SpUtils.getString(SpKey.MOBILE, "")
            tvVersionName.text = AppUtils.getAppVersionName()
            viewLogout.setOnDebouncedClickListener {
                logout()
            }
            viewSettingPrivacy.setOnDebouncedClickListener {
                SettingPrivacyActivity.launcher(this@SettingActivity)
            }
            viewPhone.setOnDebouncedClickListener {
                ChangePhoneActivity.launcher(this@SettingActivity)
            }
            viewPwd.setOnDebouncedClickListener {
                ChangePwdActivity.launcher(this@SettingActivity)
            }
            viewClearCache.setOnDebouncedClickListener {
                ClearCacheDialogFragment.newInstance().apply {
                    // Inside apply on the fragment, this is the dialog fragment, so the labelled
                    // this@initView is needed to reach the binding's cache label.
                    setActionListener {
                        // 刷新缓存大小
                        this@initView.tvCache.text = CacheDataManager.getTotalCacheSize(this@SettingActivity)
                    }
                    show(supportFragmentManager, "dialog")
                }
            }

            // 用户协议
            viewUserPrivacy.setOnDebouncedClickListener {
                WebActivity.launcher(this@SettingActivity, "http://www.app.example/agrement.html", "用户协议")
            }

            // 隐私政策
            viewPrivacy.setOnDebouncedClickListener {
                WebActivity.launcher(this@SettingActivity, "http://www.app.example/privacy.html", "隐私政策")
            }
            //意见反馈
            viewFeedBack.setOnDebouncedClickListener {
                FeedBackActivity.launcher(this@SettingActivity)
            }

            // 通知
            viewNotify.setOnDebouncedClickListener {
                NoticeSettingActivity.launcher(this@SettingActivity)
            }
            // 注销账号
            viewDeleteAccount.setOnDebouncedClickListener {
                showDeleteAccount()
            }
        }
    }

    /**
     * Session values are reset first: the token and mobile to empty, and the uid and sex to 0.
     * Then NimUIKit logs out, the other activities are popped before login is launched, and this
     * screen finishes last. It is public and is also the success path of fireAccount.
     */
    fun logout() {
        SpUtils.put(SpKey.TOKEN, "")
        SpUtils.put(SpKey.UID, 0)
        SpUtils.put(SpKey.MOBILE, "")
        SpUtils.put(SpKey.SEX, 0)
        NimUIKit.logout()
        ActivityStackManager.popOtherActivity()
        LoginActivity.launcher(this)
        finish()
    }

    /**
     * The message interpolates the current phone label, so it reads without a number when that
     * label is empty.
     */
    private fun showDeleteAccount() {
        MaterialAlertDialogBuilder(this)
            .setTitle("提示")
            .setMessage("确认注销${mBinding.tvPhone.text}账号")
            .setNegativeButton("取消") { dialog, _ ->
                dialog?.dismiss()
            }
            .setPositiveButton("确认") { dialog, _ ->
                fireAccount()
                // The dialog is dismissed right after the request is launched; the result arrives
                // later in the coroutine.
                dialog?.dismiss()
            }.show()
    }

    private fun fireAccount() {
        // Tied to lifecycleScope, so the request is cancelled if the activity is destroyed before
        // it completes.
        lifecycleScope.launch {
            // Sends a form POST with no fields to the fire_account endpoint. awaitResult calls the
            // success block with the parsed String, which is unused, and passes any failure to
            // onFailure instead of throwing.
            RxHttp.postForm(NetBaseUrlConstant.fire_account).toParser(object : ResponseParser<String>() {}).awaitResult {
                toast("账号注销成功")
                logout()
            }.onFailure {
                // The failure is shown through the show extension imported from the common http
                // package.
                it.show()
            }
        }
    }
}
