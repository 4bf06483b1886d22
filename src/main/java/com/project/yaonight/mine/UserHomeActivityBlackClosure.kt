/*
 * Sends the shown user's member_id as a form POST to the black_action endpoint from a suspend call
 * that takes a coroutine scope. On success it toggles userHomeData.black and toasts the new state.
 * On failure it displays the error through show().
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.UserHomeData
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

// 拉黑用户
internal class UserHomeActivityBlackClosure(
    private val userHomeData: UserHomeData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.black_action)
            .add("member_id", userHomeData.member_id)
            .toParser(object : ResponseParser<String>() {})
            .awaitResult {
                // Judging by the toasts, "2" marks a blocked user and becomes "1". Any other
                // value, "1" or otherwise, becomes "2".
                if (userHomeData.black == "2") {
                    userHomeData.black = "1"
                    toast("已取消拉黑")
                } else {
                    userHomeData.black = "2"
                    toast("已拉黑")
                }
            }.onFailure {
                it.show()
            }
    }
}
