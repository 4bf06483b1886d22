/*
 * Sends a follow request for the shown user as a form POST from a suspend call. On success it
 * toasts the parsed result, flips userHomeData.follow and swaps the ivFollow icon to match. On
 * failure it displays the error through show(). The flag and icon change together, so the next tap
 * toggles from the new state.
 */
package com.project.yaonight.mine

import com.project.yaonight.R
import com.project.yaonight.entity.UserHomeData
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

// 关注用户
internal class UserHomeActivityFollowClosure(
    private val userHomeData: UserHomeData,
    private val activity: UserHomeActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.follow)
            .add("member_id", userHomeData.member_id)
            .toParser(UserHomeActivityFollowParser())
            .awaitResult {
                toast(it)
                // Only "2" switches to "1" with the no-follow icon. Any other value, such as "1",
                // becomes "2" with the follow icon.
                if (userHomeData.follow == "2") {
                    userHomeData.follow = "1"
                    activity.mBinding.ivFollow.setImageResource(R.drawable.ic_user_home_no_follow)
                } else {
                    userHomeData.follow = "2"
                    activity.mBinding.ivFollow.setImageResource(R.drawable.ic_user_home_follow)
                }
            }.onFailure {
                it.show()
            }
    }
}
