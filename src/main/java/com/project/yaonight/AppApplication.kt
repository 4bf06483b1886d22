/*
 * Sets up process-wide services when the app starts: the default event bus, the messaging SDK, the
 * image viewer with its loaders, crash capture and the default pull-to-refresh header and footer.
 */
package com.project.yaonight

import com.blankj.utilcode.util.CrashUtils
import com.netease.nim.uikit.api.UIKitOptions
import com.netease.nimlib.sdk.NIMClient
import com.project.yaonight.nim.NimSDKOptionConfig
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.HiltAndroidApp
import net.mikaelzero.coilimageloader.CoilImageLoader
import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.view.sketch.SketchImageLoadFactory
import org.greenrobot.eventbus.EventBus

@HiltAndroidApp
class AppApplication : Hilt_AppApplication() {
    override fun onCreate() {
        // Runs before super.onCreate so the default bus is installed before anything reached from
        // there can create one; installing after a default exists throws.
        EventBus.builder().installDefaultEventBus()
        super.onCreate()
        // No login info is passed, so the SDK starts without an account.
        NIMClient.config(
            this,
            null,
            NimSDKOptionConfig.getSDKOptions(this)
        )
        Mojito.initialize(
            CoilImageLoader.with(this),
            SketchImageLoadFactory()
        )
        CrashUtils.init {
        }
        // Registered statically, so every SmartRefreshLayout created later gets classic header and
        // footer views.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }

    private fun buildUIKitOptions(): UIKitOptions {
        // Builds UI kit options whose cache directory comes from the same config helper as the SDK
        // options.
        val options = UIKitOptions()
        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(this)
        return options
    }
}
