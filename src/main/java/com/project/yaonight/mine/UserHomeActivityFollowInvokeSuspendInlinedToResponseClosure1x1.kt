package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class UserHomeActivityFollowInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<String>()
