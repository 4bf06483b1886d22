/*
 * Appends each received province to the activity's province list and its sub entries to the city
 * list.
 */
package com.project.yaonight.login

import com.project.yaonight.entity.CityInfo

/**
 *  Desc:省级
 */
class PerfectPersonalDataActivityCityListSuccessClosure(private val activity: PerfectPersonalDataActivity) :
    (List<CityInfo>) -> Unit {
    override fun invoke(it: List<CityInfo>) {
        it.forEach { province ->
            activity.provinceList.add(province)
            // Added in the same step as its province, so both lists grow together.
            activity.cityList.add(province.sub)
        }
    }
}
