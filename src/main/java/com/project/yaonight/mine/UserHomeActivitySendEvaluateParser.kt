/*
 * Empty ResponseParser subclass that fixes the response type to String.
 */
package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class UserHomeActivitySendEvaluateParser : ResponseParser<String>()
