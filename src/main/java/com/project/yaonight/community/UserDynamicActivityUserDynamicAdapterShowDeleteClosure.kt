package com.project.yaonight.community

import com.bralaro.androidbaseframemvvm.base.utils.SpUtils

class UserDynamicActivityUserDynamicAdapterShowDeleteClosure(
    private val activity: UserDynamicActivity
) : () -> Boolean {
    override fun invoke(): Boolean {
        return SpUtils.getInt("uid", 0) != activity.id
    }
}
