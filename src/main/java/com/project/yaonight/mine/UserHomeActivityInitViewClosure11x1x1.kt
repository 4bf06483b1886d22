package com.project.yaonight.mine

internal class UserHomeActivityInitViewClosure11x1x1(private val activity: UserHomeActivity) :
    (List<Int>) -> Unit {
    override fun invoke(it: List<Int>) {
        activity.sendEvaluate(it.toMutableList())
    }
}
