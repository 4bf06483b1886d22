/*
 * Records one gift transfer: which gift and how many, plus the sending and receiving users with
 * their nicknames.
 */
package com.project.yaonight.entity

/**
 * User ids are Strings, while the gift and record ids are Ints.
 */
data class GiftBagData(
    val create_time: String,
    val gift_id: Int,
    val gift_name: String,
    val gift_num: Int,
    val gift_img: String,
    val id: Int,
    val uid_get: String,
    val uid_get_nickname: String,
    val uid_send: String,
    val uid_send_nickname: String
)
