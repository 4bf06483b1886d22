/*
 * Applies freshly loaded home data: it posts a view-count event, binds the data to the activity
 * and configures then redraws the album adapter. It also shows a notice dialog when the server
 * asks for one.
 */
package com.project.yaonight.mine

import com.jeremyliao.liveeventbus.LiveEventBus
import com.project.yaonight.entity.UserHomeData

internal class UserHomeActivityGetUserHomeDataClosure1x1(
    private val activity: UserHomeActivity
) : (UserHomeData) -> Unit {
    override fun invoke(value: UserHomeData) {
        LiveEventBus.get<Int>("viewCountUpdate").post(0) // 跟新主页浏览数量
        activity.initData(value)
        // The mask is on only when status_photo equals exactly 2. These adapter settings must be
        // set before notifyDataSetChanged so the redrawn rows use them.
        activity.albumAdapter.showMask = value.status_photo == 2
        activity.albumAdapter.payCoin = value.status_photo_yb
        activity.albumAdapter.notifyDataSetChanged()
        if (value.last_time_notice.notice == 1) {
            UserHomeViewDialogFragment.newInstance(
                value.last_time_notice.day_limit,
                value.last_time_notice.last_time
            ).show(activity.supportFragmentManager, "dialog")
        }
    }
}
