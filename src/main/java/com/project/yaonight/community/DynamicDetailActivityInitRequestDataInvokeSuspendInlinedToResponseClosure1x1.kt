package com.project.yaonight.community

import com.project.yaonight.entity.DynamicDetailData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class DynamicDetailActivityInitRequestDataInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<DynamicDetailData>()
