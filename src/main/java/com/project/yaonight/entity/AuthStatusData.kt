/*
 * Holds a member's goddess and real-person check states plus a remark.
 */
package com.project.yaonight.entity

data class AuthStatusData(
    val is_goddess: Int,
    val is_goddess_remark: String,
    val is_real: Int,
)
