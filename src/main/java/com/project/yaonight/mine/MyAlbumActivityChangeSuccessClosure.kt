/*
 * Handles a successful status change by showing a toast and storing the new value in the
 * activity's status field.
 */
package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.toast

class MyAlbumActivityChangeSuccessClosure(private val activity: MyAlbumActivity,
                                      private val status: Int) : (String) -> Unit {
    override fun invoke(it: String) {
        "修改成功".toast()
        activity.status = status
    }
}
