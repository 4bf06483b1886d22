/*
 * Success handler for an evaluation: it shows the server message, then reloads the home page data.
 */
package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.toast

/**
 * 评价成功后刷新主页数据
 */
class UserHomeActivitySendEvaluateSuccessClosure(private val activity: UserHomeActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        toast(it)
        activity.getUserHomeData()
    }
}
