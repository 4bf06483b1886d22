/*
 * A dialog button action that only dismisses the given dialog and opens nothing.
 */
package com.project.yaonight.community

import androidx.fragment.app.DialogFragment

object DynamicDetailActivitySendCommentClosure1x2x1x2 : (DialogFragment) -> Unit {
    override fun invoke(it: DialogFragment) {
        it.dismiss()
    }
}
