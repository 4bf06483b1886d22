/*
 * Holds one comment's author avatar, nickname, sex code, text and creation time.
 */
package com.project.yaonight.entity

data class Comment(
    val avatar: String,
    val nickname: String,
    val sex: Int,
    val commentContent: String,
    val createTime: String
)
