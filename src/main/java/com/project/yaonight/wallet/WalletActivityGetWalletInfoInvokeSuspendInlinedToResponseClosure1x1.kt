package com.project.yaonight.wallet

import com.project.yaonight.entity.WalletInfo
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class WalletActivityGetWalletInfoInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<WalletInfo>()
