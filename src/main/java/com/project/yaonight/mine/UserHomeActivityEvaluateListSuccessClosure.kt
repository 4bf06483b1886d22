/*
 * Success callback that replaces the flex adapter's data with the evaluations whose n is above
 * zero.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.EvaluateData

import java.util.ArrayList

internal class UserHomeActivityEvaluateListSuccessClosure(private val activity: UserHomeActivity) :
    (List<EvaluateData>) -> Unit {
    override fun invoke(it: List<EvaluateData>) {
        activity.flexAdapter.setNewInstance(
            ArrayList<EvaluateData>().apply {
                it.forEach {
                    // Entries with n of zero or less are dropped, e.g. n values [3, 0, 1] keep two
                    // items.
                    if (it.n > 0) {
                        add(it)
                    }
                }
            }.toMutableList()
        )
    }
}
