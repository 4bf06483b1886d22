/*
 * Holds six read-only Int properties, compared by value as a data class.
 */
package com.project.yaonight.entity

data class ImUserInfo(
    val frozen: Int,
    val id: Int,
    val is_goddess: Int,
    val is_kefu: Int,
    val is_real: Int,
    val sex: Int
)
