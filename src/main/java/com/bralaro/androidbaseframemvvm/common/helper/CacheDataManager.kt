/*
 * Both operations use the same directory list: the size sums every nested file, and clearing
 * deletes each directory's contents but keeps the directories themselves.
 */
package com.bralaro.androidbaseframemvvm.common.helper

import android.content.Context
import android.text.format.Formatter

/** 应用缓存(内部与外部 cache 目录)的大小与清理 */
object CacheDataManager {

    /**
     * listOfNotNull drops externalCacheDir when it is null.
     */
    private fun dirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    fun getTotalCacheSize(context: Context): String = Formatter.formatFileSize(
        context, dirs(context).sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } }
    )

    /**
     * A null listFiles result skips that directory, and failed deletions are ignored.
     */
    fun clearAllCache(context: Context) = dirs(context).forEach { dir ->
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
