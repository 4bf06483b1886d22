/*
 * Groups the login response's token, token array, Nim data and image set.
 */
package com.project.yaonight.entity

data class LoginBean(
    val token: String,
    val token_array: TokenArray,
    val nim: Nim,
    val img: LoginImage
)
