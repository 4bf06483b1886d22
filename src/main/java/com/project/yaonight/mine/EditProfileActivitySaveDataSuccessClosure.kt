/*
 * Runs after a successful save. It shows the server message in a toast, posts true on the
 * Constant.UPDATE_USER_INFO channel, and only then finishes the held activity.
 */
package com.project.yaonight.mine

import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.Constant

/**
 * 资料保存成功：通知"我的"刷新并关闭页面
 */
class EditProfileActivitySaveDataSuccessClosure(private val activity: EditProfileActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        toast(it)
        LiveEventBus.get<Boolean>(Constant.UPDATE_USER_INFO).post(true)
        activity.finish()
    }
}
