/*
 * A recharge option with an id, an integer t1_num and rmb kept as a String.
 */
package com.project.yaonight.entity

data class RechargeData(
    val id: Int,
    val t1_num: Int,
    val rmb: String
)
