/*
 * Shows a web page inside a fragment. newInstance stores the address and title in the arguments
 * bundle, the lazy properties read them back on first use, and initView configures the WebView
 * before loading the address.
 */
package com.project.yaonight

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.blankj.utilcode.util.LogUtils
import com.project.yaonight.databinding.FragmentWebBinding
import com.bralaro.androidbaseframemvvm.common.ui.BaseFragment

/**
 * H5页面
 */
class WebFragment : BaseFragment<FragmentWebBinding>() {

    companion object {

        private const val WEB_URL = "web_url"

        private const val WEB_TITLE = "web_title"

        @JvmStatic
        fun newInstance(
            webUrl: String,
            webTitle: String
        ) = WebFragment().apply {
            // Arguments are kept when the system recreates the fragment, so the address survives
            // restarts.
            arguments = Bundle().apply {
                putString(WEB_URL, webUrl)
                putString(WEB_TITLE, webTitle)
            }
        }
    }

    /**
     * A missing argument falls back to an empty string instead of null.
     */
    private val webUrl: String by lazy { arguments?.getString(WEB_URL) ?: "" }
    private val webTitle: String by lazy { arguments?.getString(WEB_TITLE) ?: "" }


    override fun FragmentWebBinding.initView() {

        webView.run {
            // Setting a client, even an empty one, keeps link navigation inside this WebView.
            webViewClient = object : WebViewClient() {}
            webChromeClient = object : WebChromeClient() {}
            val settings = settings
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.defaultTextEncodingName = "UTF-8"
            // Together with overview mode, wide pages are scaled to fit the screen width at first.
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            // 设置窗口不能打开多个窗口
            settings.setSupportMultipleWindows(false)
            settings.builtInZoomControls = false
            // 设置 SupportZoom
            settings.setSupportZoom(true)
            // 设置文件访问
            settings.allowFileAccess = true
            settings.setNeedInitialFocus(true)
            settings.loadsImagesAutomatically = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            settings.databaseEnabled = true
            settings.domStorageEnabled = true //开启本地DOM存储
            settings.setGeolocationEnabled(true)
            // 设置不使用缓存，进行加载
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Keeps page text at 100 percent scaling.
            settings.textZoom = 100
            // Lets an HTTPS page load some HTTP content.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            settings.javaScriptEnabled = true//启用JS
        }
        // 加载URL
        LogUtils.iTag("webUrl", webUrl)
        // Loads the address read from the arguments.
        webView.loadUrl(webUrl)
    }
}
