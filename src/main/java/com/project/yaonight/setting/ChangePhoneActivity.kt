/*
 * Changes the account's phone number in two steps: request a code for the new number, then submit
 * the number and code. getVerifyCode starts the button countdown and the shared code request.
 * changePhone validates both fields and posts them to update_phone; on success it stores the new
 * number under SpKey.MOBILE before closing.
 */
package com.project.yaonight.setting

import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityChangePhoneBinding
import com.project.yaonight.login.ForgotPasswordActivityGetVerifyCodeClosure
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.constant.SpKey
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

/**
 * @Description 更换手机号
 */
class ChangePhoneActivity : BaseActivity<ActivityChangePhoneBinding>() {

    companion object {
        fun launcher(context: Context?) {
            context?.startActivity(Intent(context, ChangePhoneActivity::class.java))
        }
    }

    override fun ActivityChangePhoneBinding.initView() {
        titleBar.tvTitle.text = "更换手机号"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener { finish() }
        tvGetVerifyCode.setOnDebouncedClickListener { getVerifyCode() }
        tvSure.setOnDebouncedClickListener { changePhone() }
    }

    private fun getVerifyCode() {
        val phone = mBinding.editTextPhone.text.toString()
        // An empty number stops here with a toast; no countdown starts and no request is sent.
        if (phone.isEmpty()) {
            toast("请输入手机号码")
            return
        }
        // The countdown starts before the request is launched and runs whether or not the code
        // request succeeds.
        countDown()
        // Reuses the forgot-password code request, passing only the phone number.
        lifecycleScope.launch(block = ForgotPasswordActivityGetVerifyCodeClosure(phone))
    }

    private fun countDown() {
        // Disables the button and shows 60 down to 1, one second apart, about 60 s in all, then
        // restores the label. It runs in lifecycleScope, so it is cancelled along with the
        // activity.
        lifecycleScope.launch {
            mBinding.tvGetVerifyCode.isEnabled = false
            for (i in 60 downTo 1) {
                mBinding.tvGetVerifyCode.text = "${i}秒"
                delay(DateUtils.SECOND_IN_MILLIS)
            }
            mBinding.tvGetVerifyCode.isEnabled = true
            mBinding.tvGetVerifyCode.text = "发送验证码"
        }
    }

    private fun changePhone() {
        val phone = mBinding.editTextPhone.text.toString()
        // Phone is checked before code, so with both fields empty only the phone toast shows.
        if (phone.isEmpty()) {
            toast("请输入手机号码")
            return
        }
        val code = mBinding.editTextVerifyCode.text.toString()
        if (code.isEmpty()) {
            toast("请输入验证码")
            return
        }
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.update_phone)
                .add("mobile", phone)
                .add("code", code)
                .toResponse<String>()
                .awaitResult {
                    toast(it)
                    // The new number is saved locally only after the server accepts the change; on
                    // failure the stored number stays unchanged.
                    SpUtils.put(SpKey.MOBILE, phone)
                    finish()
                }
                .onFailure { it.show() }
        }
    }
}
