/*
 * Stores the application as a global context when the process starts, and makes every RxHttp
 * request carry the saved login token as a header.
 */
package com.bralaro.androidbaseframemvvm.base

import android.app.Application
import android.content.Context
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.SpKey
import rxhttp.RxHttpPlugins

/**
 * 框架的Application基类：保存全局的 [context]
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        // The token is read again each time a request is assembled, so a token saved later reaches
        // later requests; a missing value is sent as an empty header.
        RxHttpPlugins.setOnParamAssembly { it.addHeader("token", SpUtils.getString(SpKey.TOKEN).orEmpty()) }
    }

    companion object {
        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context
    }
}
