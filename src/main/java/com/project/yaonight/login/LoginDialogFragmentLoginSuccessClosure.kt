/*
 * Handles a successful login by storing the token, member id, mobile and sex. It then routes by
 * whether chat credentials came back. If nim_accid or nim_token is null or empty, the
 * profile-completion screen opens and neither value is stored. Otherwise both are saved and the
 * main screen opens.
 */
package com.project.yaonight.login

import com.project.yaonight.entity.LoginBean
import com.project.yaonight.main.MainActivity
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.SpKey

class LoginDialogFragmentLoginSuccessClosure(private val fragment: LoginDialogFragment) : (LoginBean) -> Unit {
    override fun invoke(it: LoginBean) {
        SpUtils.put(SpKey.TOKEN, it.token)
        SpUtils.put(SpKey.UID, it.token_array.member_id)
        SpUtils.put(SpKey.MOBILE, it.token_array.mobile)
        SpUtils.put(SpKey.SEX, it.token_array.sex)
        if (it.nim.nim_accid.isNullOrEmpty() || it.nim.nim_token.isNullOrEmpty()) {
            PerfectPersonalDataActivity.launcher(fragment.mActivity)
        } else {
            SpUtils.put(SpKey.NIM_ACCID, it.nim.nim_accid)
            SpUtils.put(SpKey.NIM_TOKEN, it.nim.nim_token)
            MainActivity.launcher(fragment.mActivity)
        }
        // Both paths close the login dialog and then its host activity, if there is one.
        fragment.dismiss()
        fragment.activity?.finish()
    }
}
