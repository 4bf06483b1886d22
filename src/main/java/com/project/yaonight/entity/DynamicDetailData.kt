/*
 * Wraps a single Res value under the field name res.
 */
package com.project.yaonight.entity

data class DynamicDetailData(
    val res: Res
)
