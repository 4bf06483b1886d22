/*
 * Adapts the permission utility's full callback. A grant runs the supplied action, and any denial
 * shows a toast asking the user to grant album or camera permission in settings.
 */
package com.project.yaonight.mine

import com.blankj.utilcode.util.PermissionUtils
import com.bralaro.androidbaseframemvvm.base.utils.toast

/**
 * 权限回调
 */
class EditProfileActivityPermissionCallback(
    private val onGrantedAction: () -> Unit
) : PermissionUtils.FullCallback {
    override fun onGranted(granted: List<String>) {
        onGrantedAction.invoke()
    }

    override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
        // Both branches show the same message, so a permanent denial and a plain denial look
        // identical to the user.
        if (deniedForever.isNotEmpty()) {
            toast("您拒绝了相册或者相机权限，如果需要使用该功能，请到设置页面授权相关权限")
            return
        }
        toast("您拒绝了相册或者相机权限，如果需要使用该功能，请到设置页面授权相关权限")
    }
}
