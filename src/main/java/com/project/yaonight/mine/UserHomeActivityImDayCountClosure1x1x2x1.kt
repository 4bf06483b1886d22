/*
 * Dialog button callback that calls the activity's payChat for the member. In the block it hands
 * to payChat, it opens a NIM peer-to-peer chat with nimAccid and then dismisses the dialog, so
 * dismissal happens only when that block runs.
 */
package com.project.yaonight.mine

import androidx.fragment.app.DialogFragment
import com.netease.nim.uikit.api.NimUIKit

internal class UserHomeActivityImDayCountClosure1x1x2x1(
    private val activity: UserHomeActivity,
    private val memberId: Int,
    private val nimAccid: String
) : (DialogFragment) -> Unit {
    override fun invoke(dialogFragment: DialogFragment) {
        activity.payChat(memberId) {
            NimUIKit.startP2PSession(activity, nimAccid)
            dialogFragment.dismiss()
        }
    }
}
