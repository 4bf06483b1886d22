/*
 * Holds three image strings from the login response: two avatar variants and a background.
 */
package com.project.yaonight.entity

data class LoginImage(
    val avatar_men: String,
    val avatar_women: String,
    val background: String
)
