/*
 * Posts any object to the default EventBus for its registered subscribers.
 */
package com.bralaro.androidbaseframemvvm.base.utils

import org.greenrobot.eventbus.EventBus

/**
 * EventBus 工具类
 */
object EventBusUtils {

    fun postEvent(event: Any) {
        EventBus.getDefault().post(event)
    }
}
