/*
 * Stateless shared function value that dismisses whichever dialog fragment it is given.
 */
package com.project.yaonight.community

import androidx.fragment.app.DialogFragment

object UserDynamicActivityDismissDialogClosure : (DialogFragment) -> Unit {
    override fun invoke(dialogFragment: DialogFragment) {
        dialogFragment.dismiss()
    }
}
