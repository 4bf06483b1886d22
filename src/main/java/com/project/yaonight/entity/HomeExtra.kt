/*
 * Groups five read-only Int values that compare by value as a data class.
 */
package com.project.yaonight.entity

data class HomeExtra(
    val sex: Int,
    val vip: Int,
    val last_times: Int,
    val jdq: Int,
    val jdq_remind: Int
)
