/*
 * Handles password reset by phone. The user first requests a verification code, then submits the
 * phone number, the code and a new password. Each action checks its inputs in order and stops at
 * the first empty field with a toast. A code request starts a 60-second countdown on the button
 * and, in a separate coroutine, the request itself. A reset launches a closure with the inputs and
 * this activity. All coroutines run in lifecycleScope, so they stop when the activity is
 * destroyed.
 */
package com.project.yaonight.login

import android.text.format.DateUtils
import com.blankj.utilcode.util.BarUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityForgotPasswordBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ForgotPasswordActivity : BaseActivity<ActivityForgotPasswordBinding>() {
    override fun setStatusBar() {
        super.setStatusBar()
        // This runs after super, so it is applied on top of the base status bar setup.
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityForgotPasswordBinding.initView() {
        toolBar.apply {
            setNavigationIcon(R.drawable.ic_back_black)
            setNavigationOnClickListener { finish() }
        }
        tvGetVerifyCode.setOnDebouncedClickListener {
            getVerifyCode()
        }
        tvSure.setOnDebouncedClickListener {
            resetPassword()
        }
    }

    private fun getVerifyCode() {
        val phone = mBinding.editTextPhone.text.toString()
        if (phone.isEmpty()) {
            toast("请输入手机号码")
            return
        }
        // The countdown does not wait for the request's result, so a failed request still locks
        // the button for the full 60 seconds.
        countDown()
        lifecycleScope.launch(block = ForgotPasswordActivityGetVerifyCodeClosure(phone))
    }

    private fun countDown() {
        lifecycleScope.launch {
            // The disabled button cannot start a second countdown or request until the loop ends.
            mBinding.tvGetVerifyCode.isEnabled = false
            // Counts from 60 down to 1 with a one-second delay each time, so "60秒" shows first and
            // the button re-enables about 60 seconds later.
            for (i in 60 downTo 1) {
                mBinding.tvGetVerifyCode.text = "${i}秒"
                delay(DateUtils.SECOND_IN_MILLIS)
            }
            mBinding.tvGetVerifyCode.isEnabled = true
            mBinding.tvGetVerifyCode.text = "发送验证码"
        }
    }

    private fun resetPassword() {
        val phone = mBinding.editTextPhone.text.toString()
        if (phone.isEmpty()) {
            toast("请输入手机号码")
            return
        }
        val verifyCode = mBinding.editTextVerifyCode.text.toString()
        if (verifyCode.isEmpty()) {
            toast("请输入验证码")
            return
        }
        val password = mBinding.editTextTextPassword.text.toString()
        if (password.isEmpty()) {
            toast("请输入新密码")
            return
        }
        // The closure takes phone, password and then code, which is not the order the fields are
        // checked in.
        lifecycleScope.launch(
            block = ForgotPasswordActivityResetPasswordClosure(phone, password, verifyCode, this@ForgotPasswordActivity)
        )
    }
}
