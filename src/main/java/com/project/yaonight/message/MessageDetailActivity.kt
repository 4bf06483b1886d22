/*
 * Shows one system message whose title and HTML content come in as intent extras set by launcher,
 * with a fixed default title when no title is given.
 */
package com.project.yaonight.message

import android.content.Context
import android.content.Intent
import android.text.Html
import com.blankj.utilcode.util.BarUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityMessageDetailBinding
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity

//系统消息详情
class MessageDetailActivity : BaseActivity<ActivityMessageDetailBinding>() {

    companion object {
        private const val TITLE = "title"
        private const val CONTENT = "content"

        fun launcher(context: Context?, title: String, content: String) {
            context?.run {
                val intent = Intent(context, MessageDetailActivity::class.java)
                intent.putExtra(TITLE, title)
                intent.putExtra(CONTENT, content)
                startActivity(intent)
            }
        }
    }

    /**
     * Lazy, so the intent is read when the value is first used. A missing extra becomes an empty
     * string.
     */
    private val title by lazy {
        intent?.getStringExtra(TITLE) ?: ""
    }
    private val content by lazy {
        intent?.getStringExtra(CONTENT) ?: ""
    }


    override fun setStatusBar() {
        super.setStatusBar()
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityMessageDetailBinding.initView() {
        titleBar.toolBar.run {
            setNavigationIcon(R.drawable.ic_back_black)
            setNavigationOnClickListener {
                finish()
            }
        }
        // An empty title, whether passed in or missing, falls back to the built-in default title.
        if (title.isNotEmpty()) {
            titleBar.tvTitle.text = title
        } else {
            titleBar.tvTitle.text = "系统通知"
        }
        // The content is parsed as HTML, so its markup is rendered as formatting instead of shown
        // as raw text.
        tvContent.text = Html.fromHtml(content)
    }
}
