package com.project.yaonight.main

import androidx.fragment.app.DialogFragment

/**
 * 关闭弹窗处理器
 */
internal object MainActivityInitRequestDataClosure1x1x2 : (DialogFragment) -> Unit {
    override fun invoke(dialogFragment: DialogFragment) {
        dialogFragment.dismiss()
    }

}
