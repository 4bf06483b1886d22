/*
 * Holds a customer's nickname paired with their nim_accid value.
 */
package com.project.yaonight.entity

data class CustomerData (
    val nickname:String,
    val nim_accid:String

)
