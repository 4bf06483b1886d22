/*
 * Holds one message record: title, content, status flags, type codes and user ids, with
 * create_time and ext_data kept as raw strings, not parsed.
 */
package com.project.yaonight.entity

data class MessageDetailData(
    val avatar: String,
    val content: String,
    val create_time: String,
    val deal_status: Int,
    val detail_id: Int,
    val ext_data: String,
    val fired: Int,
    val id: Int,
    val mark_read: Int,
    val msg_type: Int,
    val nickname: String,
    val relation_user_id: Int,
    val status: Int,
    val sub_msg_type: Int,
    val title: String,
    val user_id: Int
)
