/*
 * Sends a form request to the star recharge endpoint for one package and parses the reply as
 * WxParamData. A successful result goes to a handler built from the owning dialog fragment, and
 * any failure is shown to the user.
 */
package com.project.yaonight.wallet

import com.project.yaonight.entity.WxParamData
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

internal class RechargeDialogFragmentWxPayClosure(
        private val productId: Int,
        private val fragment: RechargeDialogFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.star_recharge)
                .add("payType", 2)
                .add("system", 1)
                .add("packageId", productId)
                .toParser(object : ResponseParser<WxParamData>() {})
                .awaitResult(RechargeDialogFragmentWxPayClosure1x1(fragment))
                .onFailure {
                    it.show()
                }
    }
}
