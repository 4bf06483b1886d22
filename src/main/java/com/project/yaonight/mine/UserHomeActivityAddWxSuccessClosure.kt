/*
 * Success callback for the UserHomeWx reply that may reveal the ivAddWx button on the activity's
 * binding.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.UserHomeWx
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.common.helper.isMale

//根据配置，显示加微信按钮,只针对男性用户做限制
internal class UserHomeActivityAddWxSuccessClosure(private val activity: UserHomeActivity) :
    (UserHomeWx) -> Unit {
    override fun invoke(it: UserHomeWx) {
        // Both flags must hold; otherwise nothing is changed and the button keeps its current
        // visibility.
        if (it.detailsWechat && isMale()) {
            activity.mBinding.ivAddWx.visible()
        }
    }
}
