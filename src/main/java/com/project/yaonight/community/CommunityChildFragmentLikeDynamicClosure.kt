/*
 * Sends a like request for one dynamic item's id. The reply is parsed by
 * CommunityChildFragmentLikeDynamicParser and goes, with the item, fragment and list position, to
 * CommunityChildFragmentLikeDynamicSuccessClosure. Any failure is passed to show.
 */
package com.project.yaonight.community

import com.project.yaonight.entity.DynamicItem
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * Description：点赞动态请求
 */
internal class CommunityChildFragmentLikeDynamicClosure(
    private val dynamicItem: DynamicItem,
    private val fragment: CommunityChildFragment,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the request suspends within the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.like_dynamic)
            .add("communityId", dynamicItem.id)
            .toParser(CommunityChildFragmentLikeDynamicParser())
            .awaitResult(CommunityChildFragmentLikeDynamicSuccessClosure(dynamicItem, fragment, position))
            .onFailure { show(it) }
    }
}
