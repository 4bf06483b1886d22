/*
 * Pays to chat with one member as a suspend block run in a coroutine scope. It posts the member id
 * to the pay-chat endpoint, parses the reply, and passes paySuccess to the success callback. On
 * failure it shows the error.
 */
package com.project.yaonight.domain

import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.getErrorCode
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class BaseChatFragmentPayChatClosure(
    private val memberId: Int,
    private val paySuccess: () -> Unit,
    private val fragment: BaseChatFragment<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.pay_Chat)
            .add("member_id", memberId)
            .toParser(BaseChatFragmentPayChatInvokeSuspendInlinedToResponseClosure1x1())
            .awaitResult(BaseChatFragmentPayChatClosure1x1(paySuccess))
            .onFailure {
                it.show()
                // Error code 909 means the balance is too low, so the owning fragment opens its
                // recharge dialog.
                if (it.getErrorCode() == 909) {
                    //余额不足
                    fragment.showRechargeDialog()
                }
            }
    }
}
