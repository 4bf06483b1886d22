package com.project.yaonight.mine

import com.project.yaonight.entity.UserHomeWx
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class UserHomeActivityInitRequestDataInvokeSuspendInlinedToResponseClosure3x1 :
    ResponseParser<UserHomeWx>()
