/*
 * Immutable value holder with one boolean flag; data class gives value-based equality and copy().
 */
package com.project.yaonight.entity

data class UserHomeWx(
    val detailsWechat: Boolean
)
