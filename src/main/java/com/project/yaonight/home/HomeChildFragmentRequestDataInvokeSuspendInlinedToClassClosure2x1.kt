/*
 * Parses a response body directly into HomeData through RxHttp's SimpleParser, adding nothing.
 */
package com.project.yaonight.home

import com.project.yaonight.entity.HomeData
import rxhttp.wrapper.parse.SimpleParser

class HomeChildFragmentRequestDataInvokeSuspendInlinedToClassClosure2x1 : SimpleParser<HomeData>()
