/*
 * Immutable value holder pairing a count with a gift's image and name.
 */
package com.project.yaonight.entity

data class ReceiverGiftData (
    val num : Int,
    val gift_img : String,
    val gift_name: String

)
