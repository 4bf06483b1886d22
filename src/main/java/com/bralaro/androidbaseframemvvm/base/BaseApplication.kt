package com.bralaro.androidbaseframemvvm.base

import android.app.Application
import android.content.Context

/**
 * 框架的Application基类：保存全局的 [context]
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        lateinit var context: Context
    }
}
