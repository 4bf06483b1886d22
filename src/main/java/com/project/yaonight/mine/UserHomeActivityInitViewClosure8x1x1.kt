package com.project.yaonight.mine

internal class UserHomeActivityInitViewClosure8x1x1(private val activity: UserHomeActivity) : () -> Unit {
    override fun invoke() {
        activity.getUserHomeData()
    }
}
