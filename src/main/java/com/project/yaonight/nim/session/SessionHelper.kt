/*
 * init installs a session-open listener on NimUIKit. Until init has run, opening a session posts
 * nothing to Constant.CHECK_IM_USER.
 */
package com.project.yaonight.nim.session

import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nim.uikit.api.NimUIKit

/**
 * 云信会话定制：打开单聊时通知主页检查对方账号
 */
object SessionHelper {

    fun init() {
        NimUIKit.setSessionOpenListener { account ->
            LiveEventBus.get<String>(Constant.CHECK_IM_USER).post(account)
        }
    }
}
