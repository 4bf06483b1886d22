/*
 * Immutable record of one remind message; equality compares all seven fields.
 */
package com.project.yaonight.entity

data class RemindData(
    val content: String,
    val create_time: String,
    val detail_id: Int,
    val ext_data: String,
    val id: Int,
    val msg_type: Int,
    val nickname: String
)
