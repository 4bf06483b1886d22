/*
 * Callback that calls the activity's maleGoChat again for the captured member id.
 */
package com.project.yaonight.mine

internal class UserHomeActivityShowPayChatClosure1x1(private val activity: UserHomeActivity, private val memberId: Int) :
    () -> Unit {
    override fun invoke() {
        activity.maleGoChat(memberId)
    }
}
