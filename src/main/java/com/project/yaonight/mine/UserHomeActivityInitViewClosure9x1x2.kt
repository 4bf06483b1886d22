/*
 * Stateless callback that only dismisses the dialog fragment passed to it.
 */
package com.project.yaonight.mine

import androidx.fragment.app.DialogFragment

internal object UserHomeActivityInitViewClosure9x1x2 : (DialogFragment) -> Unit {
    override fun invoke(dialogFragment: DialogFragment) {
        dialogFragment.dismiss()
    }
}
