/*
 * Dialog action for picking a video: it requests permissions, opens the video selector once they
 * are granted, and closes the dialog.
 */
package com.project.yaonight.login

import androidx.fragment.app.DialogFragment

/**
 *  Desc:选择视频的弹窗处理器
 */
class PerfectPersonalDataActivitySelectVideoClosure(private val activity: PerfectPersonalDataActivity) :
    (DialogFragment) -> Unit {
    override fun invoke(dialogFragment: DialogFragment) {
        activity.checkPermission { activity.videoSelector() }
        dialogFragment.dismiss()
    }
}
