/*
 * Groups a member id, a mobile number string and an integer sex code.
 */
package com.project.yaonight.entity

data class TokenArray(
    val member_id: Int,
    val mobile: String,
    val sex: Int
)
