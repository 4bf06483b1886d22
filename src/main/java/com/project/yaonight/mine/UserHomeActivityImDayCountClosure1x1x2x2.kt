/*
 * Stateless dialog button callback that just dismisses the dialog it receives.
 */
package com.project.yaonight.mine

import androidx.fragment.app.DialogFragment

internal object UserHomeActivityImDayCountClosure1x1x2x2 : (DialogFragment) -> Unit {
    override fun invoke(dialogFragment: DialogFragment) {
        dialogFragment.dismiss()
    }
}
