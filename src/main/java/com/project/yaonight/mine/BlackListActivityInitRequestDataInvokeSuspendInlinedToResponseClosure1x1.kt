package com.project.yaonight.mine

import com.project.yaonight.entity.BlackData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class BlackListActivityInitRequestDataInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<List<BlackData>>()
