/*
 * Dialog listener that passes the clicked DialogFragment unchanged to activity.feeAlbum.
 */
package com.project.yaonight.mine

import androidx.fragment.app.DialogFragment

internal class UserHomeActivityInitViewClosure5x1x1(private val activity: UserHomeActivity) :
    (DialogFragment) -> Unit {
    override fun invoke(dialogFragment: DialogFragment) {
        activity.feeAlbum(dialogFragment)
    }
}
