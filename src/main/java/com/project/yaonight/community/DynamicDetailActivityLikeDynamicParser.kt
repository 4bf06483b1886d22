/*
 * Binds ResponseParser to String, so the parsed result is a plain string.
 */
package com.project.yaonight.community

import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class DynamicDetailActivityLikeDynamicParser : ResponseParser<String>()
