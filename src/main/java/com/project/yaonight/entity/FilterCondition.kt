/*
 * Groups inclusive age, height and weight ranges with flags for online and same-city users.
 */
package com.project.yaonight.entity

import android.util.Range

data class FilterCondition(
    val ageRange: Range<Int>,
    val heightRange: Range<Int>,
    val weightRange: Range<Int>,
    val isOnline: Boolean,
    val isSameCity: Boolean
)
