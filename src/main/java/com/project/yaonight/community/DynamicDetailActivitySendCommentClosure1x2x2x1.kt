/*
 * A dialog button action that opens FaceAuthActivity from the detail activity and then dismisses
 * the dialog it was given.
 */
package com.project.yaonight.community

import androidx.fragment.app.DialogFragment
import com.project.yaonight.mine.FaceAuthActivity

class DynamicDetailActivitySendCommentClosure1x2x2x1(private val dynamicDetailActivity: DynamicDetailActivity) :
    (DialogFragment) -> Unit {
    override fun invoke(it: DialogFragment) {
        FaceAuthActivity.launcher(dynamicDetailActivity)
        it.dismiss()
    }
}
