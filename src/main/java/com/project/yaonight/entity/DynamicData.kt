/*
 * A page of DynamicItem records, with the page count held as a String.
 */
package com.project.yaonight.entity

data class DynamicData(
    val pages: String,
    val records: List<DynamicItem>
)
