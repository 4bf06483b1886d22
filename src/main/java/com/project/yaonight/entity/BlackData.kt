/*
 * Member id paired with its avatar and nickname strings.
 */
package com.project.yaonight.entity

data class BlackData(
    val member_id: Int,
    val avatar: String,
    val nickname: String
)
