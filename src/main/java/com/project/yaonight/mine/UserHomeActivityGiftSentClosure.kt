/*
 * No-argument callback that reloads the user home data through getUserHomeData.
 */
package com.project.yaonight.mine

internal class UserHomeActivityGiftSentClosure(private val activity: UserHomeActivity) : () -> Unit {
    override fun invoke() {
        activity.getUserHomeData()
    }
}
