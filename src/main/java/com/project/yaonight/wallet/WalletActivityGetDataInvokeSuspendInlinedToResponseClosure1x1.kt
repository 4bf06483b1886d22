package com.project.yaonight.wallet

import com.project.yaonight.entity.WalletDetailItem
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class WalletActivityGetDataInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<List<WalletDetailItem>>()
