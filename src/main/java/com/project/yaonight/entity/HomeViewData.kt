/*
 * Groups three read-only integers, day_limit, last_time and notice, compared by value.
 */
package com.project.yaonight.entity

data class HomeViewData(
    val day_limit: Int,
    val last_time: Int,
    val notice: Int
)
