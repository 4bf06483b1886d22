/*
 * Sends a form POST to the follow endpoint with the item's member_id and parses the reply with
 * HomeChildFragmentFollowParser. Success goes to HomeChildFragmentFollowSuccessClosure with the
 * fragment and position, and failures are shown through show().
 */
package com.project.yaonight.home

import com.project.yaonight.entity.HomeItem
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * As a suspend function of CoroutineScope, it can be passed wherever a suspend block on a scope is
 * expected.
 */
internal class HomeChildFragmentFollowClosure(
    private val homeItem: HomeItem,
    private val fragment: HomeChildFragment,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.follow)
            .add("member_id", homeItem.member_id)
            .toParser(HomeChildFragmentFollowParser())
            .awaitResult(HomeChildFragmentFollowSuccessClosure(homeItem, fragment, position))
            .onFailure { error ->
                error.show()
            }
    }
}
