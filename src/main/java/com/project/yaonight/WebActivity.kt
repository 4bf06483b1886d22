/*
 * Shows a web page under a title bar. launcher packs the URL and title into the intent. initView
 * reads them back, sets the title and a back button that finishes the activity, and places a
 * WebFragment built from the same values in the container.
 */
package com.project.yaonight

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.BarUtils
import com.project.yaonight.databinding.ActivityWebBinding
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity

/**
 * H5页面（用户协议、隐私政策等）
 */
class WebActivity : BaseActivity<ActivityWebBinding>() {

    companion object {
        private const val WEB_URL = "web_url"
        private const val WEB_TITLE = "web_title"
        /**
         * Does nothing when context is null. Extras that are missing are read back as empty
         * strings.
         */
        fun launcher(context: Context?, webUrl: String, webTitle: String) {
            context?.startActivity(Intent(context, WebActivity::class.java).apply {
                putExtra(WEB_URL, webUrl)
                putExtra(WEB_TITLE, webTitle)
            })
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        // Runs after the base setup so the light-mode status bar setting is applied last.
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityWebBinding.initView() {
        val webTitle = intent.getStringExtra(WEB_TITLE) ?: ""
        titleBar.tvTitle.text = webTitle
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_black)
        titleBar.toolBar.setNavigationOnClickListener { finish() }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_view, WebFragment.newInstance(intent.getStringExtra(WEB_URL) ?: "", webTitle))
            .commit()
    }
}
