/*
 * Declares a ResponseParser subclass fixed to a list of EvaluateData.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.EvaluateData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class UserHomeActivityEvaluateListParser :
    ResponseParser<List<EvaluateData>>()
