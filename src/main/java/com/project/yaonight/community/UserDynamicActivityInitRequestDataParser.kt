/*
 * Binds ResponseParser to DynamicData so that a response body parses into that type.
 */
package com.project.yaonight.community

import com.project.yaonight.entity.DynamicData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class UserDynamicActivityInitRequestDataParser : ResponseParser<DynamicData>()
