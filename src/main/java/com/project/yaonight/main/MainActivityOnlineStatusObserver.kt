/*
 * Singleton observer of NIM online status. Only StatusCode.KICKOUT is handled: a toast first, then
 * the value 505 is posted on the Constant.ERROR_HANDLER bus channel. Every other status code
 * passes without effect.
 */
package com.project.yaonight.main

import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode

/**
 * 云信在线状态：被踢下线时按登录失效(505)处理，由 MainActivity 退出登录
 */
object MainActivityOnlineStatusObserver : Observer<StatusCode> {
    override fun onEvent(event: StatusCode) {
        if (event == StatusCode.KICKOUT) {
            toast("账号已在其他设备登录")
            LiveEventBus.get<Int>(Constant.ERROR_HANDLER).post(505)
        }
    }
}
