/*
 * A named job group holding its SubJobInfo children in list order.
 */
package com.project.yaonight.entity

data class JobInfo(
    val name: String,
    val sub: List<SubJobInfo>
)
