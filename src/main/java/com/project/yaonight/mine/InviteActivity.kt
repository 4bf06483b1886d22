/*
 * Shows an invite page. A WebFragment, built from the given URL and title, fills the container,
 * and a button opens InviteDialogFragment with the invite link. All three values arrive as intent
 * extras set by launcher. Each is read lazily and falls back to an empty string when absent.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.BarUtils
import com.project.yaonight.R
import com.project.yaonight.WebFragment
import com.project.yaonight.databinding.ActivityInviteBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity

/**
 * @describe: 我的邀请
 */
class InviteActivity : BaseActivity<ActivityInviteBinding>() {

    companion object {
        /**
         * These keys are shared by launcher and the lazy readers below; if the two sides used
         * different keys, the fields would come out empty.
         */
        private const val WEB_URL = "web_url"
        private const val WEB_TITLE = "web_title"
        private const val INVITE_LINK = "invite_link"
        fun launcher(
            context: Context?,
            webUrl: String,
            webTitle: String,
            inviteLink: String
        ) {
            context?.let {
                context.startActivity(
                    Intent(it, InviteActivity::class.java).apply {
                        putExtra(WEB_URL, webUrl)
                        putExtra(WEB_TITLE, webTitle)
                        putExtra(INVITE_LINK, inviteLink)
                    }
                )
            }
        }
    }

    /**
     * Lazy, so the intent is read on first use in initView rather than when the activity object is
     * built.
     */
    private val webUrl: String by lazy { intent?.getStringExtra(WEB_URL) ?: "" }

    private val webTitle: String by lazy { intent?.getStringExtra(WEB_TITLE) ?: "" }

    private val inviteLink: String by lazy { intent?.getStringExtra(INVITE_LINK) ?: "" }

    override fun setStatusBar() {
        super.setStatusBar()
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityInviteBinding.initView() {
        titleBar.tvTitle.text = webTitle
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_black)
        titleBar.toolBar.setNavigationOnClickListener { finish() }
        tvInvite.setOnDebouncedClickListener {
            InviteDialogFragment.newInstance(inviteLink).show(supportFragmentManager, "invite")
        }
        // Using replace leaves a single WebFragment in the container even if one was already
        // there.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_view, WebFragment.newInstance(webUrl, webTitle))
            .commit()
    }
}
