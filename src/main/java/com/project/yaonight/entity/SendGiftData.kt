/*
 * A gift entry with an id, image, name and integer purchase_price.
 */
package com.project.yaonight.entity

data class SendGiftData(
    val id: Int,
    val gift_img: String,
    val gift_name: String,
    val purchase_price: Int
)
