/*
 * Entry screen with login and register buttons. Each button opens its bottom sheet through the
 * activity's fragment manager under a fixed tag.
 */
package com.project.yaonight.login

import android.content.Context
import android.content.Intent
import com.project.yaonight.databinding.ActivityLoginBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.SpKey
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity

/**
 * 启动页：登录 / 注册入口，首次打开先同意协议
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    companion object {
        fun launcher(context: Context?) {
            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun ActivityLoginBinding.initView() {
        tvLogin.setOnDebouncedClickListener {
            LoginDialogFragment.newInstance().show(supportFragmentManager, "login")
        }
        tvRegister.setOnDebouncedClickListener {
            RegisterDialogFragment.newInstance().show(supportFragmentManager, "register")
        }
        // IS_FIRST defaults to true when unset, so a fresh install shows the agreement dialog. The
        // dialog keeps appearing on each initView until IS_FIRST is stored as false.
        if (SpUtils.getBoolean(SpKey.IS_FIRST, true)) {
            UserAgentDialogFragment.newInstance().show(supportFragmentManager, "agent")
        }
    }
}
