/*
 * Empty ResponseParser subclass that fixes the response type to a list of WalletDetailItem.
 */
package com.project.yaonight.wallet

import com.project.yaonight.entity.WalletDetailItem
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class WalletActivityGetDataParser : ResponseParser<List<WalletDetailItem>>()
