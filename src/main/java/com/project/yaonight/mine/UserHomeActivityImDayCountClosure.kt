/*
 * Asks the server whether the user may start a private chat with memberId, then either opens the
 * session at once or shows a dialog. The form posts to_member, and a successful ImDayCount reply
 * picks one of four outcomes: allowed, a pay dialog for non-VIP replies whose sex is not 2, a
 * confirm dialog spending one of dayCount chances, or a paid-unlock dialog when none remain. Any
 * failure shows its error, and code 701 for female users adds a prompt leading to
 * FaceAuthActivity. Follow-up actions live in the numbered closure classes, given the activity,
 * memberId and, where a session may start, nimAccid.
 */
package com.project.yaonight.mine

import com.netease.nim.uikit.api.NimUIKit
import com.project.yaonight.entity.ImDayCount
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.helper.isFeMale
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.errorCode
import com.bralaro.androidbaseframemvvm.common.http.show

import kotlinx.coroutines.CoroutineScope

import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * invoke suspends until the request finishes and its success or failure branch has run.
 */
internal class UserHomeActivityImDayCountClosure(
    private val memberId: Int,
    private val activity: UserHomeActivity,
    private val nimAccid: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.im_day_count)
            .add("to_member", memberId)
            .toParser(object : ResponseParser<ImDayCount>() {})
            .awaitResult {
                //成功
                if (it.isAllowed) {
                    // isAllowed is tested first, so an allowed reply opens the session whatever
                    // its vip or sex values.
                    NimUIKit.startP2PSession(activity, nimAccid)
                } else if (!it.vip && it.sex != 2) {
                    // Reached when not allowed, not VIP and sex is not 2; the dialog shows cost,
                    // and its listener gets memberId but not nimAccid.
                    val payChatDialogFragment: ChatPayDialogFragment =
                        ChatPayDialogFragment.newInstance(
                            it.cost
                        )
                    payChatDialogFragment.setActionListener(
                        UserHomeActivityImDayCountClosure1x1x3(activity, memberId)
                    )
                    payChatDialogFragment.show(activity.supportFragmentManager, "payChat")
                } else {
                    // Remaining case, VIP or sex 2: a positive dayCount offers a free chance, e.g.
                    // dayCount 3 puts 3 in the subtitle; zero or less offers paying cost instead.
                    if (it.dayCount > 0) {
                        val dialogFragment =
                            UserHomeChatDialogFragment.newInstance(
                                "是否使用私聊机会！",
                                "（你今天还有${it.dayCount}次机会）",
                                "确认使用",
                                "取消"
                            )
                        // Confirm goes to the 1x1x1x1 closure, which receives nimAccid; cancel
                        // uses the shared 1x1x1x2 object.
                        dialogFragment.setActionListener(
                            UserHomeActivityImDayCountClosure1x1x1x1(activity, memberId, nimAccid),
                            UserHomeActivityImDayCountClosure1x1x1x2
                        )
                        dialogFragment.show(activity.supportFragmentManager, "dialog")
                    } else {
                        val dialogFragment =
                            UserHomeChatDialogFragment.newInstance(
                                "你今天的免费机会已经用完！",
                                "是否支付（${it.cost}遥币解锁与TA聊天",
                                "支付${it.cost}遥币",
                                "取消"
                            )
                        // Same dialog class and tag as the free-chance branch, but confirm goes to
                        // the 1x1x2x1 closure.
                        dialogFragment.setActionListener(
                            UserHomeActivityImDayCountClosure1x1x2x1(activity, memberId, nimAccid),
                            UserHomeActivityImDayCountClosure1x1x2x2
                        )
                        dialogFragment.show(activity.supportFragmentManager, "dialog")
                    }
                }
            }
            .onFailure {
                // The error is shown for every failure, before the 701 check.
                it.show()
                //错误码701时提示进行认证
                if (it.errorCode == 701 && isFeMale()) {
                    // Only error code 701 together with isFeMale() adds this prompt; other
                    // failures end after the message.
                    val dialogFragment = UserHomeChatDialogFragment.newInstance(
                        "你还没有进行认证！",
                        "认证你的真实性后，才能主动聊天",
                        "立即认证",
                        "取消"
                    )
                    // Each lambda parameter shadows the outer variable, so dismiss acts on the
                    // dialog handed back by the listener; confirm launches FaceAuthActivity before
                    // dismissing.
                    dialogFragment.setActionListener(
                        { dialogFragment ->
                            FaceAuthActivity.launcher(activity)
                            dialogFragment.dismiss()
                        },
                        { dialogFragment ->
                            dialogFragment.dismiss()
                        }
                    )
                    dialogFragment.show(activity.supportFragmentManager, "dialog")
                }
            }
    }
}
