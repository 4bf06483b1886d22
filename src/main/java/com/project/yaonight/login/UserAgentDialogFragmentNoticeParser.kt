/*
 * Empty ResponseParser subclass that fixes the parsed response type to String.
 */
package com.project.yaonight.login

import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class UserAgentDialogFragmentNoticeParser : ResponseParser<String>()
