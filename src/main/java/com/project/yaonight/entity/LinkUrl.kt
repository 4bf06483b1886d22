/*
 * Link entry that a multi-item list adapter can show by type.
 */
package com.project.yaonight.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class LinkUrl(
    val communityId: Int,
    val communityType: Int,
    val id: Int,
    val isFire: Int,
    val isView: Boolean,
    val linkUrl: String,
    val status: Int,
    var type: Int = 0,
    var scale: Double
) : MultiItemEntity {
    /**
     * Read on each access, so changing type changes the reported item type.
     */
    override val itemType: Int get() = type

}
