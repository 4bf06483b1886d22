/*
 * Holds a list of arr strings alongside a list of TagType.
 */
package com.project.yaonight.entity

data class TagData(
    val arr: List<String>,
    val type: List<TagType>
)
