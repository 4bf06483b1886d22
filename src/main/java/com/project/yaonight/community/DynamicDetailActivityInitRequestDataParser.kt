/*
 * Binds ResponseParser to DynamicDetailData so that a response body parses into that type.
 */
package com.project.yaonight.community

import com.project.yaonight.entity.DynamicDetailData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class DynamicDetailActivityInitRequestDataParser : ResponseParser<DynamicDetailData>()
