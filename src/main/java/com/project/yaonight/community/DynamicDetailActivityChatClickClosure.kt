/*
 * Click handler that calls the activity's imDayCount with its current memberId and this detail's
 * nimAccid. Both values are read at click time.
 */
package com.project.yaonight.community

import android.view.View

import com.project.yaonight.entity.DynamicDetailData

internal class DynamicDetailActivityChatClickClosure(
    private val activity: DynamicDetailActivity,
    private val value: DynamicDetailData
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.imDayCount(activity.memberId, value.res.nimAccid)
    }

}
