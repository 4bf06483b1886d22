package com.project.yaonight.mine

import com.project.yaonight.entity.DynamicData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class UserHomeActivityInitRequestDataInvokeSuspendInlinedToResponseClosure2x1 :
    ResponseParser<DynamicData>()
