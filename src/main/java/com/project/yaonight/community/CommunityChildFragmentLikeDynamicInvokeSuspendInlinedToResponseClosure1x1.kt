package com.project.yaonight.community

import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class CommunityChildFragmentLikeDynamicInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<String>() {
}
