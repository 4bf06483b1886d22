/*
 * Two integer amounts, balance and withBalance, held side by side.
 */
package com.project.yaonight.entity

data class WalletInfo(
    val balance: Int,
    val withBalance: Int
)
