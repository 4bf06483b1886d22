package com.project.yaonight.entity

// 首页列表的原始返回：code/msg 与分页数据、查看次数信息
data class HomeData(
    val code: Int,
    val msg: String,
    val data: HomePage,
    val list: HomeExtra
)
