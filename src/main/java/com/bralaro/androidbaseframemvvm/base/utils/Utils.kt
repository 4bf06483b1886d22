/*
 * Top-level helpers that repeat a block at a fixed interval with a coroutine flow, pass events and
 * toasts on to EventBusUtils and ToastUtils, read the app's version from its package info, take a
 * frame from a video with MediaMetadataRetriever, and save a scaled bitmap as a PNG in the app
 * cache on a background thread. The functions share no state with one another. They depend on
 * BaseApplication.context and the utilcode helpers.
 */
package com.bralaro.androidbaseframemvvm.base.utils

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.util.Log
import android.widget.Toast
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.bralaro.androidbaseframemvvm.base.BaseApplication
import java.io.File
import java.util.Hashtable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 延时循环任务
 */
suspend fun startPolling(intervals: Long, block: () -> Unit) {
    // The flow waits one interval before its first emit, then emits and waits in an endless loop.
    // With intervals = 1000, block first runs about 1 s after the call and then about every
    // second. The suspend call only returns when the calling coroutine is cancelled or the flow
    // fails.
    flow {
        delay(intervals)
        while (true) {
            emit(0)
            delay(intervals)
        }
    }.catch {
        // catch only sees exceptions from the flow builder upstream. It logs them and completes
        // the flow, which ends the polling. Exceptions thrown by block inside collect are
        // downstream and are not handled here.
        Log.e("flow", "startPolling: $it")
    }.flowOn(Dispatchers.Main).collect {
        // flowOn(Dispatchers.Main) only moves the delay/emit loop. block runs in the dispatcher of
        // the coroutine that called startPolling.
        block()
    }
}

fun sendEvent(event: Any) {
    EventBusUtils.postEvent(event)
}

fun toast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    ToastUtils.showToast(msg, duration)
}

fun toast(msgId: Int, duration: Int = Toast.LENGTH_SHORT) {
    ToastUtils.showToast(msgId, duration)
}

@Throws(PackageManager.NameNotFoundException::class)
fun getVersionCode(): Long {
    val packageInfo =
        BaseApplication.context.packageManager.getPackageInfo(BaseApplication.context.packageName, 0)
    // From API 28, longVersionCode is read, which also carries the major version in its upper 32
    // bits. Older releases only offer the int versionCode.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode
    else packageInfo.versionCode.toLong()
}

@Throws(PackageManager.NameNotFoundException::class)
fun getVersionName(): String =
    BaseApplication.context.packageManager.getPackageInfo(BaseApplication.context.packageName, 0).versionName


/**
 * Returns null when setDataSource or getFrameAtTime throws IllegalArgumentException, or when no
 * frame is found. Other exceptions propagate after the retriever is released.
 */
fun getVideoCovert(path: String): Bitmap? {
    var bitmap: Bitmap? = null
    val retriever = MediaMetadataRetriever()
    try {
        // Only the http, https and widevine schemes use the overload that takes a header map,
        // passed here empty. Any other string is handed over as a local file path.
        if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("widevine://")) {
            retriever.setDataSource(path, Hashtable())
        } else {
            retriever.setDataSource(path)
        }
        // 获取第一帧图像的bitmap对象
        bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    } finally {
        // release sits in finally, so the native retriever is freed on success and failure alike.
        // A RuntimeException from release is only logged, so the bitmap is still returned.
        try {
            retriever.release()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
    return bitmap
}

fun saveBitmap2File(bitmap: Bitmap, saveResult: (String) -> Unit) {
    ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<String>() {
        override fun doInBackground(): String {
            // The bitmap is scaled to exactly 100 dp by 100 dp in pixels, for example 300×300 px
            // at density 3. The aspect ratio is not kept.
            val imgCompress = ImageUtils.compressByScale(bitmap, SizeUtils.dp2px(100f), SizeUtils.dp2px(100f))
            val imgPath =
                PathUtils.getExternalAppCachePath() + File.separator + TimeUtils.getNowMills() + ".png"
            // An empty string is the failure signal passed to saveResult. A successful save passes
            // the full path.
            return if (!ImageUtils.save(imgCompress, imgPath, Bitmap.CompressFormat.PNG)) "" else
                imgPath
        }

        override fun onSuccess(result: String?) {
            saveResult.invoke(result!!)
        }
    })
}


/**
 * ARouter跳转
 */
fun aRouterJump(routerUrl: String) {

}
