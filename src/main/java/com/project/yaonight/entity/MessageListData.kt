/*
 * One page of message records; the paging counts stay strings, not numbers.
 */
package com.project.yaonight.entity

data class MessageListData(
    val pages: String,
    val px: String,
    val pz: String,
    val total: String,
    val records: List<MessageDetailData>
)
