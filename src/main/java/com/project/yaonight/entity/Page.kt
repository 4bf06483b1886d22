/*
 * Carries a single integer num_page value.
 */
package com.project.yaonight.entity

data class Page(
    val num_page: Int
)
