/*
 * One wallet detail line. All five fields, amounts included, are Strings.
 */
package com.project.yaonight.entity

data class WalletDetailItem(
    val type_name: String,
    val trade_no: String,
    val create_time: String,
    val after_money: String,
    val money: String
)
