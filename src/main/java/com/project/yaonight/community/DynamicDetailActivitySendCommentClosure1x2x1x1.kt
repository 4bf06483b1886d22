/*
 * A dialog button action that opens OpenVipActivity from the detail activity and then dismisses
 * the dialog it was given.
 */
package com.project.yaonight.community

import androidx.fragment.app.DialogFragment
import com.project.yaonight.mine.OpenVipActivity

class DynamicDetailActivitySendCommentClosure1x2x1x1(private val dynamicDetailActivity: DynamicDetailActivity) :
    (DialogFragment) -> Unit {
    override fun invoke(it: DialogFragment) {
        OpenVipActivity.launcher(dynamicDetailActivity)
        it.dismiss()
    }
}
