/*
 * Posts a withdrawal of type 1 to star_with, with the amount, name and account exactly as given.
 * On success it shows the server message and finishes the host activity; that step is skipped when
 * the fragment is detached and activity is null. On failure it shows the error.
 */
package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

// 提现到支付宝（AliFragment.withdraw 调用）
internal suspend fun AliFragment.sendWithdraw(number: String, name: String, account: String) {
    RxHttp.postForm(NetBaseUrlConstant.star_with)
        .add("type", 1)
        .add("money", number)
        .add("name", name)
        .add("account", account)
        .toResponse<String>()
        .awaitResult {
            toast(it)
            activity?.finish()
        }
        .onFailure { it.show() }
}
