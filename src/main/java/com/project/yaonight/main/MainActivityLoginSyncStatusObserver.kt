/*
 * Singleton NIM observer for LoginSyncStatus events; the handler is empty, so no event changes any
 * state.
 */
package com.project.yaonight.main

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.auth.LoginSyncStatus

object MainActivityLoginSyncStatusObserver : Observer<LoginSyncStatus> {
    // 登录后的数据同步状态无需处理
    override fun onEvent(event: LoginSyncStatus) {
    }
}
