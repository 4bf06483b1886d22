/*
 * Posts the member id to the pay_Chat endpoint and reads the reply with
 * BaseChatActivityPayChatParser. On success it runs paySuccess. On failure it always shows the
 * error first, and error code 909 also opens the activity's recharge dialog.
 */
package com.project.yaonight.domain

import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.getErrorCode
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class BaseChatActivityPayChatClosure(
    private val memberId: Int,
    private val paySuccess: () -> Unit,
    private val activity: BaseChatActivity<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.pay_Chat)
            .add("member_id", memberId)
            .toParser(BaseChatActivityPayChatParser())
            .awaitResult { paySuccess.invoke() }
            .onFailure { throwable ->
                throwable.show()
                // 余额不足时弹出充值对话框
                if (throwable.getErrorCode() == 909) {
                    activity.showRechargeDialog()
                }
            }
    }
}
