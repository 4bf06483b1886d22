/*
 * Immutable data class for one community entry and its author's details; only follow is var, so it
 * can change in place.
 */
package com.project.yaonight.entity

data class Res(
    val avatar: String,
    val commentCount: Int,
    val communityType: Int,
    val content: String,
    val gpsCity: String,
    val icon: Int,
    val id: Int,
    val createTime: String,
    val isComment: Int,
    val isGoddess: Int,
    val isLike: Boolean,
    var follow: Int,
    val isReal: Int,
    val juLi: String,
    val likeCount: Int,
    val linkUrl: List<LinkUrl>,
    val nickname: String,
    val sex: Int,
    val vipTime: Any,
    val age: String,
    val weight: String,
    val nimAccid: String
)
