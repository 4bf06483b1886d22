/*
 * A package entry with a title, rmb, three t strings and an active flag.
 */
package com.project.yaonight.entity

data class VIpPackageData(
    val id: Int,
    val title: String,
    val rmb: String,
    val t1: String,
    val t2: String,
    val t3: String,
    val active: Int
)
