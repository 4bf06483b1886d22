/*
 * Posts a form request to the dynamic list endpoint inside the given coroutine and awaits a
 * DynamicData response. The successful result is not used, and only failures reach the user
 * through show.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.DynamicData
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.constant.SpKey
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

internal class MineFragmentInitRequestDataClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.dynamic_list).let {
            it.add("px", 1)
            it.add("pz", 10)
            // Sends 0 when SpUtils holds no value under SpKey.UID.
            it.add("member_id", SpUtils.getInt(SpKey.UID, 0))
        }.toResponse<DynamicData>()
            .awaitResult {
                // only failures are handled
            }
            .onFailure {
                // Request or parsing failures end here, because awaitResult wraps them in a Result
                // and nothing is rethrown to the caller.
                it.show()
            }
    }
}
