/*
 * Opens a VIP package by posting the package id to the open-VIP endpoint, and runs as a suspending
 * closure on behalf of OpenVipActivity. On success it toasts the server's message, refreshes the
 * activity's user info and posts on the "update_user_info" bus so other screens can reload. On
 * failure it shows the error, and for code 909 it also opens the recharge dialog.
 */
package com.project.yaonight.mine

import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.getErrorCode
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * 开通会员请求
 */
internal class OpenVipActivityOpenVipClosure(
    private val packageId: Int,
    private val activity: OpenVipActivity,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The call suspends in the caller's coroutine; awaitResult wraps the response so exactly one
     * of the success or failure blocks runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.open_vip)
            .add("pack_id", packageId)
            .toParser(object : ResponseParser<String>() {})
            .awaitResult {
                toast(it)
                activity.getUserInfo()
                // Any observer of this key is notified, not just this activity.
                LiveEventBus.get<Boolean>("update_user_info").post(true)
            }
            .onFailure {
                it.show()
                // 错误码 909 时弹出充值弹窗
                if (it.getErrorCode() == 909) {
                    activity.showRechargeDialog()
                }
            }
    }
}
