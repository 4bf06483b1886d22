/*
 * Opens a VIP chat with one member. It posts the id as to_member, parses the reply as a string,
 * and on success hands it to a callback that also runs success.
 */
package com.project.yaonight.domain

import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class BaseChatFragmentVipChatClosure(
    private val memberId: Int,
    private val success: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.vip_go_chat)
            .add("to_member", memberId)
            .toParser(VipChatResponseParser())
            .awaitResult(VipChatSuccessCallback(success))
            .onFailure {
                // Failure only shows the error; no error code here opens a recharge dialog.
                it.show()
            }
    }
}
