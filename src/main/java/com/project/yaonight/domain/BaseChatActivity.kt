/*
 * Decides whether this activity may open a peer-to-peer IM session with a member. imDayCount posts
 * the member id to the daily-count endpoint and branches on the parsed ImDayCount. When chat is
 * not allowed outright, a dialog offers to spend a daily chance or pay coins. Its confirm button
 * runs vipChat or payChat, whose success callback opens the session and dismisses the dialog. A
 * failure with code 701 sends female users to face verification, other failures are shown, and
 * every request runs in lifecycleScope.
 */
package com.project.yaonight.domain

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.netease.nim.uikit.api.NimUIKit
import com.project.yaonight.entity.ImDayCount
import com.project.yaonight.mine.ChatPayDialogFragment
import com.project.yaonight.mine.FaceAuthActivity
import com.project.yaonight.mine.UserHomeChatDialogFragment
import com.project.yaonight.wallet.RechargeDialogFragment
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.helper.isFeMale
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.getErrorCode
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity

import kotlinx.coroutines.launch

import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * Generic over the view binding so each subclass keeps its own layout while sharing the chat
 * gating below.
 */
abstract class BaseChatActivity<VB : ViewBinding> : BaseActivity<VB>() {
    /**
     * 获取IM每日次数
     */
    fun imDayCount(memberId: Int, nimAccid: String) {
        // lifecycleScope cancels the coroutine when the activity is destroyed, so the callbacks
        // below do not run on a destroyed activity.
        lifecycleScope.launch {
            // The first block runs with the parsed ImDayCount on success, and onFailure receives
            // the error otherwise.
            RxHttp.postForm(NetBaseUrlConstant.im_day_count)
                .add("to_member", memberId)
                .toParser(object : ResponseParser<ImDayCount>() {})
                .awaitResult {
                    // 每日次数检测成功
                    if (it.isAllowed) {
                        // 允许聊天
                        NimUIKit.startP2PSession(this@BaseChatActivity, nimAccid)
                    } else {
                        // Users who are neither VIP nor sex 2 go straight to the paid dialog.
                        // Otherwise dayCount decides: 3 shows the use-a-chance dialog saying 3
                        // chances remain, and 0 shows the pay dialog with cost.
                        if (it.vip || it.sex == 2) {
                            // VIP用户或sex为2时，使用每日聊天次数
                            if (it.dayCount > 0) {
                                // 有聊天次数时，弹出使用私聊机会的弹窗
                                UserHomeChatDialogFragment.newInstance(
                                    "是否使用私聊机会！",
                                    "（你今天还有" + it.dayCount + "次机会）",
                                    "确认使用",
                                    "取消"
                                )
                                    .apply {
                                        // The first listener confirms and the second cancels; on
                                        // confirm, the dialog is dismissed inside vipChat's
                                        // success callback, right after the session opens.
                                        setActionListener(
                                            { dialog -> vipChat(memberId) { NimUIKit.startP2PSession(this@BaseChatActivity, nimAccid);dialog.dismiss() } },
                                            { dialog -> dialog.dismiss() }
                                        )
                                    }
                                    .show(supportFragmentManager, "dialog")
                            } else {
                                // 今日免费聊天机会已经用完，提示支付聊天
                                UserHomeChatDialogFragment.newInstance(
                                    "你今天的免费机会已经用完！",
                                    "是否支付（" + it.cost + "遥币解锁与TA聊天",
                                    "支付" + it.cost + "遥币",
                                    "取消"
                                )
                                    .apply {
                                        // Same shape as the chance dialog, but confirming spends
                                        // coins through payChat instead of a daily chance.
                                        setActionListener(
                                            { dialog -> payChat(memberId) { NimUIKit.startP2PSession(this@BaseChatActivity, nimAccid);dialog.dismiss() } },
                                            { dialog -> dialog.dismiss() }
                                        )
                                    }
                                    .show(supportFragmentManager, "dialog")
                            }
                        } else {
                            // 提示支付聊天
                            ChatPayDialogFragment.newInstance(it.cost)
                                .apply {
                                    // Inside apply, this is the ChatPayDialogFragment, so dismiss
                                    // closes the pay dialog, not the activity.
                                    setActionListener { payChat(memberId) { NimUIKit.startP2PSession(this@BaseChatActivity, nimAccid);this.dismiss() } }
                                }
                                .show(supportFragmentManager, "payChat")
                        }
                    }
                }.onFailure {
                    // For users who are not female, error 701 shows nothing at all; every other
                    // code goes to the generic error display.
                    if (it.getErrorCode() == 701) {
                        // 当前用户未认证，女用户引导去进行认证
                        if (isFeMale()) {
                            // Confirming launches FaceAuthActivity and closes the dialog; no
                            // session is opened on this path.
                            UserHomeChatDialogFragment.newInstance(
                                "你还没有进行认证！",
                                "认证你的真实性后，才能主动聊天",
                                "立即认证",
                                "取消"
                            )
                                .apply {
                                    setActionListener(
                                        { dialog -> FaceAuthActivity.launcher(this@BaseChatActivity);dialog.dismiss() },
                                        { dialog -> dialog.dismiss() }
                                    )
                                }
                                .show(supportFragmentManager, "dialog")
                        }
                    } else {
                        it.show()
                    }
                }
        }
    }

    /**
     * 男用户去聊天
     */
    fun maleGoChat(memberId: Int) {
        // Runs the block built from memberId and this activity as the coroutine body, scoped like
        // the other requests.
        lifecycleScope.launch(block = BaseChatActivityMaleGoChatClosure(memberId, this))
    }

    /**
     * 使用VIP聊天权益
     */
    private fun vipChat(memberId: Int, success: () -> Unit) {
        // Reached only from the daily-chance dialog; success is the caller's action to run once
        // the chance is used.
        lifecycleScope.launch(block = BaseChatActivityVipChatClosure(memberId, success))
    }

    /**
     * 显示支付聊天弹窗
     */
    fun showPayChat(payCoin: Int, memberId: Int) {
        ChatPayDialogFragment.newInstance(payCoin)
            .apply {
                setActionListener {
                    // Unlike the inline pay lambda in imDayCount, the success action here is built
                    // from the activity and memberId.
                    payChat(memberId, BaseChatActivityShowPayChatClosure1x1(this@BaseChatActivity, memberId))
                }
            }
            .show(supportFragmentManager, "payChat")
    }

    /**
     * 支付聊天
     */
    private fun payChat(memberId: Int, paySuccess: () -> Unit) {
        // Both pay paths end here, passing the activity along with the success action to the
        // coroutine block.
        lifecycleScope.launch(block = BaseChatActivityPayChatClosure(memberId, paySuccess, this))
    }

    /**
     * 显示充值弹窗
     */
    fun showRechargeDialog() {
        RechargeDialogFragment.newInstance()
            .apply {
                // The listener is passed without arguments, so it carries nothing from this dialog
                // or activity.
                setActionListener(BaseChatActivityShowRechargeDialogClosure1x1)
            }
            .show(supportFragmentManager, "recharge")
    }
}
