package com.project.yaonight.entity

import android.util.Range

data class FilterCondition(
    val ageRange: Range<Int>,
    val heightRange: Range<Int>,
    val widthRange: Range<Int>,
    val isOnline: Boolean,
    val isSameCity: Boolean
)
