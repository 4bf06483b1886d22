/*
 * Sends a follow request for one list item's member. On success it flips the item's local follow
 * flag between 2 and 1, redraws that row and toasts the server's reply. On failure it shows the
 * error instead.
 */
package com.project.yaonight.home

import com.project.yaonight.entity.HomeItem
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

class HomeChildVideoFragmentFollowClosure(
    private val homeItem: HomeItem,
    private val fragment: HomeChildVideoFragment,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.follow)
            .add("member_id", homeItem.member_id)
            .toResponse<String>()
            .awaitResult {
                // 切换关注状态
                if (homeItem.follow == 2) {
                    homeItem.follow = 1
                } else {
                    homeItem.follow = 2
                }
                // Only the row at position is refreshed, so position must still be homeItem's
                // index in the adapter when the request returns.
                fragment.homeChildVideoAdapter.notifyItemChanged(position)
                toast(it)
            }.onFailure { it.show() }
    }
}
