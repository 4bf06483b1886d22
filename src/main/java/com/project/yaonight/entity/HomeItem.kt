/*
 * Holds one user record as a data class whose snake_case properties all take part in equals,
 * hashCode and copy.
 */
package com.project.yaonight.entity

/**
 * Only follow is mutable, and is_online may be null.
 */
data class HomeItem(
    val age: Int,
    val sex: Int,
    val avatar: String,
    val background: String,
    val birthday: String,
    val career: String,
    val city_name: String,
    var follow: Int,
    val is_goddess: Int,
    val is_online: Int?,
    val is_real: Int,
    val juli: String,
    val login: String,
    val login_time: String,
    val member_id: Int,
    val nim_accid: String,
    val nickname: String,
    val photo_num: Int,
    val star_sign: String,
    val vip: Int,
    val vip_time: Any,
    val online_time: String,
    val weight: String,
    val backvideo: String,

)
