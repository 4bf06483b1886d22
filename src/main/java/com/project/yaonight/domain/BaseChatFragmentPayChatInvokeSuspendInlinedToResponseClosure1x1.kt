/*
 * Declares an empty ResponseParser subclass that fixes the parsed type to String.
 */
package com.project.yaonight.domain

import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class BaseChatFragmentPayChatInvokeSuspendInlinedToResponseClosure1x1 : ResponseParser<String>()
