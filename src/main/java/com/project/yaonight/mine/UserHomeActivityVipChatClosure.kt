/*
 * Posts the member id to the vip_go_chat endpoint. On success it toasts the returned string and
 * then runs the success callback; on failure it only shows the error.
 */
package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

internal class UserHomeActivityVipChatClosure(
    private val memberId: Int,
    private val success: ()->Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        RxHttp.postForm(NetBaseUrlConstant.vip_go_chat)
            .add("to_member", memberId)
            .toResponse<String>()
            .awaitResult {
                toast(it);
                success()
            }.onFailure { e ->
                e.show()
            }
    }
}
