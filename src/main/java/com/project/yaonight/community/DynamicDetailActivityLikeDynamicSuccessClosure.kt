/*
 * After a successful like, shows the returned message and reloads the detail, and posts dynamicId
 * on the "like" event channel only when position is above -1.
 */
package com.project.yaonight.community

import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralaro.androidbaseframemvvm.base.utils.toast

class DynamicDetailActivityLikeDynamicSuccessClosure(private val dynamicDetailActivity: DynamicDetailActivity) :
    (String) -> Unit {
    override fun invoke(it: String) {
        if (dynamicDetailActivity.position > -1) {
            LiveEventBus.get<Int>("like").post(dynamicDetailActivity.dynamicId)
        }
        toast(it)
        dynamicDetailActivity.initRequestData()
    }
}
