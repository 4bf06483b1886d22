/*
 * Callback that takes a String result, asks the activity to reload the user's home data, then
 * dismisses the given dialog.
 */
package com.project.yaonight.mine

import androidx.fragment.app.DialogFragment

internal class UserHomeActivityFeeAlbumClosure1x1(
    private val activity: UserHomeActivity,
    private val dialogFragment: DialogFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.getUserHomeData()
        dialogFragment.dismiss()
    }
}
