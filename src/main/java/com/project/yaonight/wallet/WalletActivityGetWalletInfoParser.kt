/*
 * Empty ResponseParser subclass that fixes the response type to WalletInfo.
 */
package com.project.yaonight.wallet

import com.project.yaonight.entity.WalletInfo
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class WalletActivityGetWalletInfoParser : ResponseParser<WalletInfo>()
