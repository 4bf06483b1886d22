/*
 * When invoked, passes the stored member id to the activity's maleGoChat.
 */
package com.project.yaonight.domain

class BaseChatActivityShowPayChatClosure1x1(
    private val activity: BaseChatActivity<*>,
    private val memberId: Int
) : () -> Unit {
    override fun invoke() {
        activity.maleGoChat(memberId)
    }
}
