/*
 * A leaf job entry holding an integer id and a name.
 */
package com.project.yaonight.entity

data class SubJobInfo(
    val id: Int,
    val name: String
)
