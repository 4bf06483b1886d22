/*
 * Subclasses ResponseParser with MessageDetailData as its type argument.
 */
package com.project.yaonight.home

import com.project.yaonight.entity.MessageDetailData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class HomeFragmentUpdateMessageParser : ResponseParser<MessageDetailData>()
