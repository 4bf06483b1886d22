package com.project.yaonight.login

import com.project.yaonight.entity.LoginBean
import com.project.yaonight.main.MainActivity
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils

class LoginDialogFragmentLoginSuccessClosure(private val fragment: LoginDialogFragment) : (LoginBean) -> Unit {
    override fun invoke(it: LoginBean) {
        SpUtils.put("token", it.token)
        SpUtils.put("uid", it.token_array.member_id)
        SpUtils.put("mobile", it.token_array.mobile)
        SpUtils.put("sex", it.token_array.sex)
        if (it.nim.nim_accid.isNullOrEmpty() || it.nim.nim_token.isNullOrEmpty()) {
            PerfectPersonalDataActivity.launcher(fragment.mActivity)
        } else {
            SpUtils.put("nimAccid", it.nim.nim_accid)
            SpUtils.put("nimToken", it.nim.nim_token)
            MainActivity.launcher(fragment.mActivity)
        }
        fragment.dismiss()
        fragment.activity?.finish()
    }
}
