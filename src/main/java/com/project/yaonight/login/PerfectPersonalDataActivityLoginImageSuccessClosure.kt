/*
 * Loads the received default avatar for the user's gender and the background image into the
 * activity's views with Coil.
 */
package com.project.yaonight.login

import coil.load
import com.project.yaonight.entity.LoginImage
import com.bralaro.androidbaseframemvvm.common.helper.isFeMale
import com.bralaro.androidbaseframemvvm.common.helper.isMale

/**
 *  Desc:用于消费获取图片接口的控制器
 */
class PerfectPersonalDataActivityLoginImageSuccessClosure(private val activity: PerfectPersonalDataActivity) :
    (LoginImage) -> Unit {
    override fun invoke(it: LoginImage) {
        // 判断性别
        if (isMale) activity.mBinding.ivAvatar.load(it.avatar_men)
        // Not an else branch: if neither flag holds, the avatar stays unchanged.
        if (isFeMale) activity.mBinding.ivAvatar.load(it.avatar_women)
        activity.mBinding.ivBg.load(it.background)
    }
}
