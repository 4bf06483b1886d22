/*
 * A drawable resource id with a name and description string for display.
 */
package com.project.yaonight.entity

import androidx.annotation.DrawableRes

data class VipPowerData(
    @DrawableRes val vipRes: Int,
    val vipName: String,
    val vipDesc: String
)
