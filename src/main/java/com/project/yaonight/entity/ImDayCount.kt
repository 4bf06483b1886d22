/*
 * Pairs the integers cost and dayCount with the Booleans isAllowed and vip.
 */
package com.project.yaonight.entity

data class ImDayCount(
    val cost: Int,
    val dayCount: Int,
    val isAllowed: Boolean,
    val sex: Int,
    val vip: Boolean
)
