/*
 * Holds one member's profile as plain fields, with the value equality, copy and toString a Kotlin
 * data class provides.
 */
package com.project.yaonight.entity

/**
 * Only follow is a var, so it can change in place; every other field stays fixed once built.
 */
data class FollowData(
    val age: String,
    val avatar: String,
    val career: String,
    val city_name: String,
    var follow: String,
    val is_goddess: Int,
    val is_online: Int,
    val is_real: Int,
    val juli: String,
    val login: String,
    val member_id: Int,
    val nickname: String,
    val star_sign: String,
    val vip: Int,
    val vip_time: String
)
