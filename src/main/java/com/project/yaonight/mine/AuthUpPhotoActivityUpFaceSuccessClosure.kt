/*
 * Stores the PreFaceAuthData returned by photo review on the activity, which enables the commit
 * button's verification.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.PreFaceAuthData

/**
 * 保存照片审核返回的认证数据
 */
internal class AuthUpPhotoActivityUpFaceSuccessClosure(private val activity: AuthUpPhotoActivity) : (PreFaceAuthData) -> Unit {
    override fun invoke(data: PreFaceAuthData) {
        activity.preFaceAuthData = data
    }

}
