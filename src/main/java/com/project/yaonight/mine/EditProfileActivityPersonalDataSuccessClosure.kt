/*
 * Success handler that passes the loaded PersonalData straight to the activity's initData.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.PersonalData

class EditProfileActivityPersonalDataSuccessClosure(private val activity: EditProfileActivity) : (PersonalData) -> Unit {
    override fun invoke(it: PersonalData) {
        activity.initData(it)
    }
}
