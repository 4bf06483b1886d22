package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class UserHomeActivitySendEvaluateInvokeSuspendInlinedToResponseClosure2x1 : ResponseParser<String>()
