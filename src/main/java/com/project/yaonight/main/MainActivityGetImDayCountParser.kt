/*
 * Parses a response into ImDayCount through ResponseParser, adding nothing.
 */
package com.project.yaonight.main

import com.project.yaonight.entity.ImDayCount
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class MainActivityGetImDayCountParser : ResponseParser<ImDayCount>()
