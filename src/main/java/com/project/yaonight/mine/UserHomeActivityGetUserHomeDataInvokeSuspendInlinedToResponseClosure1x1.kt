package com.project.yaonight.mine

import com.project.yaonight.entity.UserHomeData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

/**
 * Response parser whose data payload is read as UserHomeData.
 */
class UserHomeActivityGetUserHomeDataInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<UserHomeData>()
