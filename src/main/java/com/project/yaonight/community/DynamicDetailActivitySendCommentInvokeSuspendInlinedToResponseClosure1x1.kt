/*
 * Fixes T to String, so parsing returns the data text or msg.
 */
package com.project.yaonight.community

import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class DynamicDetailActivitySendCommentInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<String>()
