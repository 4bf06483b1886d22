/*
 * Declares a ResponseParser subclass fixed to the DynamicData result type.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.DynamicData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class UserHomeActivityDynamicListParser :
    ResponseParser<DynamicData>()
