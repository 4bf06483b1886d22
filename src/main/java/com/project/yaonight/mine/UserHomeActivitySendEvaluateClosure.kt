/*
 * Forwards a List<Int> to activity.sendEvaluate as a new mutable list.
 */
package com.project.yaonight.mine

internal class UserHomeActivitySendEvaluateClosure(private val activity: UserHomeActivity) :
    (List<Int>) -> Unit {
    override fun invoke(it: List<Int>) {
        activity.sendEvaluate(it.toMutableList())
    }
}
