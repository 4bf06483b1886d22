/*
 * Posts the member id to the pay_Chat endpoint and calls paySuccess only when the response parses
 * as a success.
 */
package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.getErrorCode
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

internal class UserHomeActivityPayChatClosure(
    private val memberId: Int,
    private val paySuccess: () -> Unit,
    private val activity: UserHomeActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        RxHttp.postForm(NetBaseUrlConstant.pay_Chat)
            .add("member_id", memberId)
            .toResponse<String>()
            .awaitResult {
                // The returned string is ignored; only success matters here.
                paySuccess()
            }.onFailure { e ->
                e.show()
                // The error is always shown first; code 909 also opens the activity's recharge
                // dialog.
                if (e.getErrorCode() == 909) {
                    activity.showRechargeDialog()
                }
            }
    }

}
