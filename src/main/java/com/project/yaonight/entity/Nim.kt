/*
 * Pairs nim_accid with nim_token, and either one may be null.
 */
package com.project.yaonight.entity

data class Nim(
    val nim_accid: String?,
    val nim_token: String?
)
