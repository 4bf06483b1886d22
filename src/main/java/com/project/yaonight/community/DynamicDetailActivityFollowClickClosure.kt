/*
 * Click handler that passes the activity's current memberId and this detail data to the activity's
 * follow method.
 */
package com.project.yaonight.community

import android.view.View

import com.project.yaonight.entity.DynamicDetailData

internal class DynamicDetailActivityFollowClickClosure(
    private val activity: DynamicDetailActivity,
    private val value: DynamicDetailData
) : (View) -> Unit {
    override fun invoke(it: View) {
        // 关注
        activity.follow(activity.memberId, value)
    }

}
