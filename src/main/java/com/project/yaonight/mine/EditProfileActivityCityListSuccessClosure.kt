/*
 * Appends each result entry to the activity's province list and its sub list to the city list, so
 * both stay index-aligned; nothing is cleared first.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.CityInfo

class EditProfileActivityCityListSuccessClosure(private val activity: EditProfileActivity) : (List<CityInfo>) -> Unit {
    override operator fun invoke(result: List<CityInfo>) {
        for (info in result) {
            activity.provinceList.add(info)
            activity.cityList.add(info.sub)
        }
    }
}
