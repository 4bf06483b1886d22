/*
 * A page of HomeItem records. Here pages is a String, not a number.
 */
package com.project.yaonight.entity

data class HomePage(
    val pages: String,
    val records: List<HomeItem>
)
