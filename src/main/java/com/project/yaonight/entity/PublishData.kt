/*
 * Holds one item's path, link, isFire flag and scale; only path is read-only.
 */
package com.project.yaonight.entity

data class PublishData(
    val path: String,
    var linkUrl: String,
    var isFire: Int,
    var scale : Float
)
