/*
 * Stateless function object that dismisses whichever DialogFragment it is invoked with.
 */
package com.project.yaonight.main

import androidx.fragment.app.DialogFragment

/**
 * 关闭弹窗处理器
 */
internal object MainActivityDismissDialogClosure : (DialogFragment) -> Unit {
    override fun invoke(dialogFragment: DialogFragment) {
        dialogFragment.dismiss()
    }

}
