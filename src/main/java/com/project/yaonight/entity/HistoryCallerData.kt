/*
 * Each entry holds a user id, avatar, nickname, online flag, sex and atime string.
 */
package com.project.yaonight.entity

data class HistoryCallerData(
    val uid: Int,
    val avatar: String,
    val nickname: String,
    val is_online: Int,
    val sex: Int,
    val atime: String
)
