package com.project.yaonight.home

import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class HomeChildFragmentFollowInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<String>()
