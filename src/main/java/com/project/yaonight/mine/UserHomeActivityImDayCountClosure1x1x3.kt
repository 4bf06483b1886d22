/*
 * Calls the activity's payChat for the member, passing a block that calls maleGoChat with the same
 * member id.
 */
package com.project.yaonight.mine

internal class UserHomeActivityImDayCountClosure1x1x3(
    private val activity: UserHomeActivity,
    private val memberId: Int
) : () -> Unit {
    override fun invoke() {
        activity.payChat(memberId) {
            activity.maleGoChat(memberId)
        }
    }
}
