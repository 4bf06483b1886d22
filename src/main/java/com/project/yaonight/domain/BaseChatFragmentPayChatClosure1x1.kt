package com.project.yaonight.domain

// Runs the success callback once the pay request has returned.
internal class BaseChatFragmentPayChatClosure1x1(private val paySuccess: () -> Unit) : (String) -> Unit {
    /**
     * The response string is ignored; only completion matters.
     */
    override fun invoke(it: String) {
        paySuccess()
    }
}
