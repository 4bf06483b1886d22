/*
 * Returns true when the stored user id, which defaults to 0 if unset, differs from the activity's
 * id.
 */
package com.project.yaonight.community

import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.SpKey

class UserDynamicActivityUserDynamicAdapterShowDeleteClosure(
    private val activity: UserDynamicActivity
) : () -> Boolean {
    override fun invoke(): Boolean {
        return SpUtils.getInt(SpKey.UID, 0) != activity.id
    }
}
