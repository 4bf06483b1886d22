/*
 * Immutable update record whose forceUpdate and isUpdate flags are Int, not Boolean.
 */
package com.project.yaonight.entity

data class UpdateInfo(
    val apkUrl: String,
    val description: String,
    val forceUpdate: Int,
    val isUpdate: Int,
    val version_new: String
)
