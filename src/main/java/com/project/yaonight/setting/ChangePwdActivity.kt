/*
 * Screen for changing the password. The confirm button validates the three fields locally, then
 * posts the old and new passwords as a form to update_pwd inside lifecycleScope. On success the
 * server's message is toasted and the screen closes. On failure the error goes through the shared
 * show() extension and the screen stays open, so the user can try again.
 */
package com.project.yaonight.setting

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityChangePwdBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

/**
 * @Description 修改密码
 */
class ChangePwdActivity : BaseActivity<ActivityChangePwdBinding>() {

    companion object {
        fun launcher(context: Context?) {
            context?.startActivity(Intent(context, ChangePwdActivity::class.java))
        }
    }

    override fun ActivityChangePwdBinding.initView() {
        titleBar.tvTitle.text = "修改密码"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener { finish() }
        tvSure.setOnDebouncedClickListener { changePwd() }
    }

    private fun changePwd() {
        val oldPwd = mBinding.editOldPwd.text.toString()
        val newPwd = mBinding.editNewPwd.text.toString()
        // Checks run in order and only the first problem is toasted, so an empty old password is
        // reported even when the new entries also differ. The confirmation must match exactly,
        // with no trimming. This code applies no length or strength rule.
        when {
            oldPwd.isEmpty() -> toast("请输入原密码")
            newPwd.isEmpty() -> toast("请输入新密码")
            newPwd != mBinding.editSurePwd.text.toString() -> toast("两次输入的密码不一致")
            else -> lifecycleScope.launch {
                RxHttp.postForm(NetBaseUrlConstant.update_pwd)
                    .add("old_pass", oldPwd)
                    .add("pass", newPwd)
                    .toResponse<String>()
                    .awaitResult {
                        toast(it)
                        finish()
                    }
                    .onFailure { it.show() }
            }
        }
    }
}
