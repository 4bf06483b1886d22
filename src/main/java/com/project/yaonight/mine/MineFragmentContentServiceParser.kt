/*
 * Turns a response body into CustomerData through the inherited ResponseParser behaviour.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.CustomerData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class MineFragmentContentServiceParser : ResponseParser<CustomerData>() {
}
