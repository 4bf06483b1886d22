/*
 * Takes a parsed UpdateInfo and shows UpdateDialogFragment under tag "dialog" only when isUpdate
 * equals 2. A forceUpdate of 2 gives true for the force flag; any other value gives false.
 */
package com.project.yaonight.main

import com.project.yaonight.dialog.UpdateDialogFragment
import com.project.yaonight.entity.UpdateInfo

/**
 * 检查更新结果处理器
 */
internal class MainActivityCheckUpdateSuccessClosure(
    private val activity: MainActivity
) : (UpdateInfo) -> Unit {
    override fun invoke(it: UpdateInfo) {
        if (it.isUpdate == 2) {
            UpdateDialogFragment.newInstance(
                it.apkUrl,
                it.description,
                it.forceUpdate == 2,
                it.version_new
            ).show(activity.supportFragmentManager, "dialog")
        }
    }


}
