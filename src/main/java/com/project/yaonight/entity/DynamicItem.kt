package com.project.yaonight.entity

/**
 * isLike, likeCount and scale can change after creation, so keep isLike and likeCount in step.
 * vipTime has no fixed type, so check it before casting.
 */
data class DynamicItem(
    val avatar: String, // 用户头像
    val commentCount: Int, // 评论数量
    val communityType: Int, // 社区类型
    val content: String,
    val gpsCity: String, // GPS城市
    val icon: Int, // 图标
    val id: Int, // 数据ID
    val memberId: Int, // 成员ID
    val isComment: Int, // 是否被评论
    val isGoddess: Int, // 是否是女神
    var isLike: Boolean, // 是否点赞
    val isReal: Int,// 是否是真人
    val juLi: String, // 距离
    var likeCount: Int, // 点赞数量
    val linkUrl: List<LinkUrl>, // 链接URL
    val nickname: String, // 用户昵称
    val sex: Int, // 性别
    val vipTime: Any, // VIP时间
    var scale: String?,
)
