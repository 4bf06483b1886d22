/*
 * Fixes ResponseParser's result type to String for the VIP chat request.
 */
package com.project.yaonight.domain

import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class BaseChatActivityVipChatParser : ResponseParser<String>()
