/*
 * Empty ResponseParser subclass that fixes the response type to a list of BlackData.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.BlackData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class BlackListActivityInitRequestDataParser : ResponseParser<List<BlackData>>()
