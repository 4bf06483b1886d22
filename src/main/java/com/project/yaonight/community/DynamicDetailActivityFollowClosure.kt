/*
 * Suspend block that posts member_id as a form to the follow endpoint. On success it toasts the
 * response, flips the cached follow flag and redraws the follow icon. On failure it shows the
 * error. The request carries no follow state of its own, and the local flag changes only after a
 * successful reply. The scope argument is not used.
 */
package com.project.yaonight.community

import com.project.yaonight.R
import com.project.yaonight.entity.DynamicDetailData
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show

import kotlinx.coroutines.CoroutineScope

import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

/**
 * 关注(取消关注)
 */
internal class DynamicDetailActivityFollowClosure(
    private val memberId: Int,
    private val dynamicDetailData: DynamicDetailData,
    private val activity: DynamicDetailActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.follow)
            .add("member_id", memberId)
            .toResponse<String>()
            .awaitResult {
                it.toast()
                // Only 1 becomes 2. Any other value, 2 included, becomes 1, so repeated successes
                // go 1 → 2 → 1.
                if (dynamicDetailData.res.follow == 1) {
                    dynamicDetailData.res.follow = 2
                } else {
                    dynamicDetailData.res.follow = 1
                }
                // The icon tracks the updated flag: 2 shows the selected drawable and anything
                // else shows the normal one.
                activity.mBinding.ivFollow.setImageResource(
                    if (dynamicDetailData.res.follow == 2) {
                        R.drawable.ic_follow_select_66
                    } else {
                        R.drawable.ic_follow_normal_66
                    }
                )
            }.onFailure {
                it.show()
            }
    }

}
