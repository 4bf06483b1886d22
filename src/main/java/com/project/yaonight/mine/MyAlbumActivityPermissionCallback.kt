/*
 * Permission callback that calls activity.choice() once access is granted. On any denial,
 * permanent or not, it shows a toast asking the user to grant the permission in settings.
 */
package com.project.yaonight.mine

import com.blankj.utilcode.util.PermissionUtils
import com.bralaro.androidbaseframemvvm.base.utils.toast

class MyAlbumActivityPermissionCallback(
    private val activity: MyAlbumActivity
) : PermissionUtils.FullCallback {

    override fun onGranted(granted: List<String>) {
        activity.choice()
    }

    override fun onDenied(
        deniedForever: List<String>,
        denied: List<String>
    ) {
        if (deniedForever.isNotEmpty()) {
            toast("您拒绝了相册或者相机权限，如果需要使用该功能，请到设置页面授权相关权限")
        } else {
            toast("您拒绝了相册或者相机权限，如果需要使用该功能，请到设置页面授权相关权限")
        }
    }

}
