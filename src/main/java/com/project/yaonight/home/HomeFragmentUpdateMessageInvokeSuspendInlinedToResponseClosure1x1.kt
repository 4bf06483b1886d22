package com.project.yaonight.home

import com.project.yaonight.entity.MessageDetailData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class HomeFragmentUpdateMessageInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<MessageDetailData>()
