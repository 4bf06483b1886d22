/*
 * One city node in a region tree; sub holds its child cities, recursively.
 */
package com.project.yaonight.entity

data class CityInfo(
    val id: Int,
    val adcode: String,
    val citycode: String,
    val name: String,
    val sub: MutableList<CityInfo>
)
