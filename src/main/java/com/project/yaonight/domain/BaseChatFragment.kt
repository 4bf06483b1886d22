/*
 * Opens a one-to-one NIM chat with another member after the server says whether the chat is
 * allowed, free or paid. imDayCount posts the target member to the im_day_count endpoint and
 * parses the reply as ImDayCount. It then either opens the session at once or shows a dialog whose
 * accept action calls vipChat or payChat, opening the session in their success callback. Every
 * method launches on viewLifecycleOwner, so each must only be called while the fragment has a
 * view.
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
import com.bralaro.androidbaseframemvvm.common.http.errorCode
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseFragment
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

abstract class BaseChatFragment<VB : ViewBinding> : BaseFragment<VB>() {

    /**
     * Branch order matters: isAllowed is checked first, so an allowed reply opens the session even
     * for vip members with chances left.
     */
    fun imDayCount(memberId: Int, nimAccid: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.im_day_count)
                .add("to_member", memberId)
                .toParser(object : ResponseParser<ImDayCount>() {})
                .awaitResult {

                    when {
                        it.isAllowed -> {
                            NimUIKit.startP2PSession(activity, nimAccid)
                        }
                        // The chance dialog is used when vip is true or sex equals 2; every other
                        // reply falls to the paid dialog in the else branch.
                        it.vip || it.sex == 2 -> { //vip 和女士都走机会聊天

                            // A positive dayCount offers a free chance via vipChat; zero or below
                            // shows the pay prompt instead, e.g. dayCount 0 and cost 10 shows a
                            // 10-coin unlock text.
                            if (it.dayCount > 0) {
                                UserHomeChatDialogFragment.newInstance(
                                    "是否使用私聊机会！",
                                    "（你今天还有${it.dayCount}次机会）",
                                    "确认使用",
                                    "取消"
                                ).apply {
                                    // The dialog is dismissed only inside vipChat's success
                                    // callback, so it stays open until that callback runs.
                                    setActionListener({
                                        vipChat(memberId) {
                                            NimUIKit.startP2PSession(activity, nimAccid)
                                            it.dismiss()
                                        }
                                    }, {
                                        it.dismiss()
                                    })

                                }.show(childFragmentManager, "dialog")
                            } else {
                                UserHomeChatDialogFragment.newInstance(
                                    "你今天的免费机会已经用完！",
                                    "是否支付（${it.cost}遥币解锁与TA聊天",
                                    "支付${it.cost}遥币",
                                    "取消"
                                ).apply {
                                    setActionListener({
                                        payChat(memberId) {
                                            NimUIKit.startP2PSession(activity, nimAccid)
                                            it.dismiss()
                                        }
                                    }, {
                                        it.dismiss()
                                    })

                                }.show(childFragmentManager, "dialog")
                            }
                        }
                        else -> {
                            // This dialog has no dismiss call; its accept action only starts the
                            // session once payChat's callback runs.
                            ChatPayDialogFragment.newInstance(it.cost).apply {
                                setActionListener {
                                    payChat(memberId) {
                                        // Qualified with this@BaseChatFragment because inside
                                        // apply a bare activity would resolve to the dialog's own
                                        // activity.
                                        NimUIKit.startP2PSession(this@BaseChatFragment.activity, nimAccid)
                                    }
                                }

                            }.show(childFragmentManager, "payChat")
                        }
                    }

                }.onFailure {
                    // Error 701 shows the authentication prompt only when isFeMale() is true;
                    // otherwise that code shows nothing. Any other error is displayed through its
                    // show extension.
                    when (it.errorCode) {
                        701 -> {
                            if (isFeMale()) {
                                UserHomeChatDialogFragment.newInstance(
                                    "你还没有进行认证！",
                                    "认证你的真实性后，才能主动聊天",
                                    "立即认证",
                                    "取消",
                                ).apply {
                                    setActionListener({
                                        // Starts face authentication from the dialog's activity,
                                        // then closes the prompt.
                                        FaceAuthActivity.launcher(activity)
                                        it.dismiss()
                                    }, {
                                        it.dismiss()
                                    })

                                }.show(childFragmentManager, "dialog")
                            }
                        }
                        else -> {
                            it.show()
                        }
                    }

                }
        }
    }

    /**
     * Launches the pay request in the view lifecycle scope, handing paySuccess and this fragment
     * to the launched block.
     */
    fun payChat(memberId: Int, paySuccess: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch(block = BaseChatFragmentPayChatClosure(memberId, paySuccess, this))
    }

    /**
     * Same launch pattern as payChat, but the block gets only memberId and success, not the
     * fragment.
     */
    fun vipChat(memberId: Int, success: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch(block = BaseChatFragmentVipChatClosure(memberId, success))
    }

    /**
     * Shows the recharge dialog with a fixed listener object under the recharge tag.
     */
    fun showRechargeDialog() {
        RechargeDialogFragment.newInstance().apply {
            setActionListener(BaseChatFragmentShowRechargeDialogClosure1x1)
        }.show(childFragmentManager, "recharge")
    }
}
