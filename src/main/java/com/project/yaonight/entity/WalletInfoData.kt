/*
 * Wraps a single integer gold value.
 */
package com.project.yaonight.entity

data class WalletInfoData(
    val gold: Int
)
