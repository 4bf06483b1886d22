/*
 * A bottom-sheet registration form that collects a phone number, SMS code, password, sex and an
 * optional invite code, then posts them to the register endpoint. initView wires the close,
 * switch-to-login, send-code, submit and sex toggle controls. The sex toggles write userSex and
 * repaint both buttons, so only the last one tapped looks selected. getVerifyCode starts a
 * 60-second lock on its button and then sends the SMS request, while register checks each field in
 * turn before posting. The countdown and both requests run in the view lifecycle scope, so they
 * are cancelled when the view is destroyed.
 */
package com.project.yaonight.login

import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.project.yaonight.R
import com.project.yaonight.WebActivity
import com.project.yaonight.databinding.FragmentRegisterBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setDrawableStart
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseBottomSheetFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

class RegisterDialogFragment : BaseBottomSheetFragment<FragmentRegisterBinding>() {

    /**
     * 0 means no sex chosen yet, and register refuses to submit while it is 0. Only the tvMale and
     * tvFemale clicks change it, to Constant.MALE or Constant.FEMALE.
     */
    private var userSex = 0

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        // A DialogFragment's style must be set before its dialog is created, which is why this is
        // done here and not in initView.
        setStyle(STYLE_NORMAL, R.style.Theme_Login_Dialog)
    }

    override fun initView(
        view: View,
    ) {
        super.initView(view)
        mBinding.ivClose.setOnDebouncedClickListener {
            dismiss()
        }
        // Only the second segment is coloured, but the click listener set below covers the whole
        // tvTips view.
        SpanUtils.with(mBinding.tvTips)
            .append("已有账号，")
            .append("去登录")
            .setForegroundColor(Color.parseColor("#FF53BAFF"))
            .create()
        // Each agreement segment gets its own click span, which opens a WebActivity with that
        // page's URL and title.
        SpanUtils.with(mBinding.tvAgent)
            .append("已阅读并同意")
            .append("用户协议")
            .setClickSpan(Color.parseColor("#FFFFAD56"), false) {
                WebActivity.launcher(
                    context,
                    "http://www.host.example/agrement.html",
                    "用户协议"
                )
            }
            .append("和")
            .append("隐私条款")
            .setClickSpan(Color.parseColor("#FFFFAD56"), false) {
                WebActivity.launcher(
                    context,
                    "http://www.host.example/privacy.html",
                    "隐私政策"
                )
            }
            .create()
        mBinding.tvTips.setOnDebouncedClickListener {
            // The login sheet is shown on the same parent manager before this one is dismissed, so
            // the user moves straight from one sheet to the other.
            LoginDialogFragment.newInstance().show(parentFragmentManager, "login")
            dismiss()
        }
        mBinding.tvGetVerifyCode.setOnDebouncedClickListener {
            getVerifyCode()
        }
        mBinding.tvNext.setOnDebouncedClickListener {
            register()
        }
        // This is a plain click listener, not a debounced one. Repeated taps only re-apply the
        // same state.
        mBinding.tvMale.setOnClickListener {
            userSex = Constant.MALE
            maleCheck()
        }
        mBinding.tvFemale.setOnClickListener {
            userSex = Constant.FEMALE
            femaleCheck()
        }
    }

    /**
     * Paints tvMale with the selected colours and white icon, and resets tvFemale to the grey
     * unselected look. femaleCheck is the exact mirror.
     */
    private fun maleCheck() {
        mBinding.tvMale.setSolid(ColorUtils.getColor(R.color.ffffc371))
        mBinding.tvMale.setTextColor(ColorUtils.getColor(R.color.white))
        mBinding.tvMale.setDrawableStart(
            ContextCompat.getDrawable(
                mBinding.root.context,
                R.drawable.ic_male_white
            )
        )
        mBinding.tvFemale.setSolid(ColorUtils.getColor(R.color.color_33999999))
        mBinding.tvFemale.setTextColor(ColorUtils.getColor(R.color.ff999999))
        mBinding.tvFemale.setDrawableStart(
            ContextCompat.getDrawable(
                mBinding.root.context,
                R.drawable.ic_female
            )
        )
    }

    private fun femaleCheck() {
        mBinding.tvFemale.setSolid(ColorUtils.getColor(R.color.ffffc371))
        mBinding.tvFemale.setTextColor(ColorUtils.getColor(R.color.white))
        mBinding.tvFemale.setDrawableStart(
            ContextCompat.getDrawable(
                mBinding.root.context,
                R.drawable.ic_female_white
            )
        )
        mBinding.tvMale.setSolid(ColorUtils.getColor(R.color.color_33999999))
        mBinding.tvMale.setTextColor(ColorUtils.getColor(R.color.ff999999))
        mBinding.tvMale.setDrawableStart(
            ContextCompat.getDrawable(
                mBinding.root.context,
                R.drawable.ic_male
            )
        )
    }

    private fun getVerifyCode() {
        val phone = mBinding.editTextPhone.text.toString()
        // The phone number is only checked for being empty, not for its format.
        if (phone.isEmpty()) {
            toast("请输入手机号码")
            return
        }
        // The countdown starts before the request is sent and is not stopped on failure, so the
        // button stays locked for the full 60 seconds either way.
        countDown()
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.smsCode)
                .add("phone", phone)
                .add("type", "1")
                .toResponse<String>()
                .awaitResult {
                    // On success the response body string is shown as a toast.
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
            // it runs from 0 to 59, so the label counts down from "60秒" to "1秒", each value held
            // for one second. After that the button is enabled again with its original label.
            repeat(60) {
                mBinding.tvGetVerifyCode.text = "${60 - it}秒"
                delay(DateUtils.SECOND_IN_MILLIS)
            }
            mBinding.tvGetVerifyCode.isEnabled = true
            mBinding.tvGetVerifyCode.text = "发送验证码"
        }
    }

    private fun register() {
        // Checks run in this order: agreement box, phone, code, password, sex. The first one that
        // fails shows a toast and stops the submit.
        if (!mBinding.checkBox.isChecked) {
            toast("请阅读并同意用户协议和隐私政策")
            return
        }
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
        val pwd = mBinding.editTextTextPassword.text.toString()
        if (pwd.isEmpty()) {
            toast("请输入密码")
            return
        }
        if (userSex == 0) {
            toast("请选择性别")
            return
        }
        // The invite code is not validated and may be sent empty.
        val inviteCode = mBinding.editTextInviteCode.text.toString()
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.register)
                .add("account", phone)
                .add("pass", pwd)
                .add("code", verifyCode)
                .add("sex", userSex)
                .add("invite_code", inviteCode)
                .toResponse<String>()
                .awaitResult {
                    // On success the sheet is only dismissed; no login or navigation happens here.
                    dismiss()
                }
                .onFailure {
                    it.show()
                }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment RegisterDialogFragment.
         */
        @JvmStatic
        fun newInstance() = RegisterDialogFragment().apply {
            // The arguments bundle is empty, and this fragment reads nothing from it.
            arguments = Bundle().apply {
            }
        }
    }
}
