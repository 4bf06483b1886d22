/*
 * Shows toasts with the application context, either from text or from a string resource id; the
 * String extension defaults to a short duration.
 */
package com.bralaro.androidbaseframemvvm.base.utils

import android.widget.Toast
import com.bralaro.androidbaseframemvvm.base.BaseApplication

/**
 * Toast 工具类
 */
object ToastUtils {

    fun showToast(msg: String, duration: Int) {
        Toast.makeText(BaseApplication.context, msg, duration).show()
    }

    fun showToast(msgId: Int, duration: Int) {
        Toast.makeText(BaseApplication.context, msgId, duration).show()
    }
}

fun String.toast(duration: Int = Toast.LENGTH_SHORT) = toast(this, duration)
