/*
 * Posts a withdrawal of type 2 to wallet_get with the amount, name and card number. It also sends
 * the bank name, read from editBankName at call time, and the fragment's city. Success shows the
 * server message and finishes the host activity if the fragment is still attached; failure shows
 * the error.
 */
package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

// 提现到银行卡（CardFragment.withdraw 调用）
internal suspend fun CardFragment.sendWithdraw(number: String, name: String, card: String) {
    RxHttp.postForm(NetBaseUrlConstant.wallet_get)
        .add("type", 2)
        .add("money", number)
        .add("name", name)
        .add("account", card)
        .add("bank", mBinding.editBankName.text.toString())
        .add("city", city)
        .toResponse<String>()
        .awaitResult {
            toast(it)
            activity?.finish()
        }
        .onFailure { it.show() }
}
