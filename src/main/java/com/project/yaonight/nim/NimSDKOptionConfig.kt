/*
 * Builds NIM SDK options whose storage root is a nim folder in the external cache directory, or in
 * the internal cache directory when the external one is null.
 */
package com.project.yaonight.nim

import android.content.Context
import com.netease.nimlib.sdk.SDKOptions

/**
 * 云信SDK配置
 */
object NimSDKOptionConfig {

    fun getSDKOptions(context: Context): SDKOptions {
        val options = SDKOptions()
        // 云信SDK的数据存放目录
        options.sdkStorageRootPath = getAppCacheDir(context)
        return options
    }

    /** app图片/音频/日志等缓存目录 */
    fun getAppCacheDir(context: Context): String {
        return (context.externalCacheDir ?: context.cacheDir).absolutePath + "/nim"
    }
}
