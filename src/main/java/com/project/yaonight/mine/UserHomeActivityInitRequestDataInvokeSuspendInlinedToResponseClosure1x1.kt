package com.project.yaonight.mine

import com.project.yaonight.entity.EvaluateData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class UserHomeActivityInitRequestDataInvokeSuspendInlinedToResponseClosure1x1 :
    ResponseParser<List<EvaluateData>>()
