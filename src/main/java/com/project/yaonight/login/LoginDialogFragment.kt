/*
 * Bottom-sheet login form that switches between password mode and SMS-code mode through isSms,
 * which decides both the visible input and the form key sent. Login posts mobile plus either pass
 * or code to the login endpoint and passes the LoginBean to a success closure built with this
 * fragment. The verification button requests a code and starts a 60-step countdown. All coroutines
 * run in the scope of viewLifecycleOwner.
 */
package com.project.yaonight.login

import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentLoginBinding
import com.project.yaonight.entity.LoginBean
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseBottomSheetFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

/**
 * 登录：密码登录 / 验证码登录
 */
class LoginDialogFragment : BaseBottomSheetFragment<FragmentLoginBinding>() {

    /**
     * Starts as false, so login sends pass until switchMode flips it. switchMode is the only code
     * that changes it.
     */
    private var isSms = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate, before the dialog is created, so the login theme is used.
        setStyle(STYLE_NORMAL, R.style.Theme_Login_Dialog)
    }

    override fun initView(view: View) {
        super.initView(view)
        mBinding.apply {
            ivClose.setOnDebouncedClickListener { dismiss() }
            tvSwitch.setOnDebouncedClickListener { switchMode() }
            tvGetVerifyCode.setOnDebouncedClickListener { getVerifyCode() }
            tvLogin.setOnDebouncedClickListener {
                val fragment = this@LoginDialogFragment
                // Both branches build the same success closure. They differ only in the form key,
                // which EditText is read, and the hint shown for empty input.
                if (isSms) login("code", editTextVerifyCode, "请输入验证码", LoginDialogFragmentLoginSuccessClosure(fragment))
                else login("pass", editTextTextPassword, "请输入密码", LoginDialogFragmentLoginSuccessClosure(fragment))
            }
            tvForgot.setOnDebouncedClickListener {
                startActivity(Intent(context, ForgotPasswordActivity::class.java))
            }
            tvRegister.setOnDebouncedClickListener {
                // The register sheet is shown on the parent manager before this one dismisses, so
                // it is not tied to this fragment's own lifetime.
                RegisterDialogFragment.newInstance().show(parentFragmentManager, "register")
                dismiss()
            }
        }
    }

    private fun switchMode() {
        isSms = !isSms
        mBinding.apply {
            tvTitle.text = if (isSms) "验证码登录" else "密码登录"
            tvSwitch.text = if (isSms) "密码登录" else "验证码登录"
            // Hiding one input and showing the other keeps exactly one credential field visible,
            // which matches the key that login will send.
            if (isSms) {
                editTextTextPassword.gone()
                viewCode.visible()
            } else {
                viewCode.gone()
                editTextTextPassword.visible()
            }
        }
    }

    private fun getVerifyCode() {
        val phone = mBinding.editTextPhone.text.toString()
        if (phone.isEmpty()) {
            toast("请输入手机号码")
            return
        }
        // The countdown starts before the request and does not depend on its result. The button
        // therefore stays disabled for the full period even if sending fails.
        countDown()
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.smsCode)
                .add("phone", phone)
                .add("type", "2")
                .toResponse<String>()
                .awaitResult {
                    toast(it)
                }
                .onFailure {
                    it.show()
                }
        }
    }

    private fun countDown() {
        viewLifecycleOwner.lifecycleScope.launch {
            mBinding.tvGetVerifyCode.isEnabled = false
            // it runs from 0 to 59, so the label counts from 60秒 down to 1秒, one second apart, for
            // about a minute before the button is enabled again.
            repeat(60) {
                mBinding.tvGetVerifyCode.text = "${60 - it}秒"
                delay(DateUtils.SECOND_IN_MILLIS)
            }
            mBinding.tvGetVerifyCode.isEnabled = true
            mBinding.tvGetVerifyCode.text = "发送验证码"
        }
    }

    /**
     * Both checks stop before any request is made. An empty phone toasts the phone prompt, and an
     * empty credential toasts the caller's hint; for example, key pass with a blank password shows
     * the password hint.
     */
    private fun login(key: String, input: EditText, hint: String, onSuccess: (LoginBean) -> Unit) {
        val phone = mBinding.editTextPhone.text.toString()
        if (phone.isEmpty()) {
            toast("请输入手机号码")
            return
        }
        val value = input.text.toString()
        if (value.isEmpty()) {
            toast(hint)
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.login)
                .add("mobile", phone)
                .add(key, value)
                .toResponse<LoginBean>()
                .awaitResult(onSuccess)
                .onFailure {
                    it.show()
                }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = LoginDialogFragment()
    }
}
