/*
 * Carries appid, noncestr, partnerid, prepayid and sign as strings, plus a Long timestamp.
 */
package com.project.yaonight.entity

data class WxParamData(
    val appid: String,
    val noncestr: String,
    val partnerid: String,
    val prepayid: String,
    val timestamp: Long,
    val sign: String
)
