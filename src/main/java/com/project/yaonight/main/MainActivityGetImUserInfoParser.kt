/*
 * Parses a response into ImUserInfo through ResponseParser, adding nothing.
 */
package com.project.yaonight.main

import com.project.yaonight.entity.ImUserInfo
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class MainActivityGetImUserInfoParser : ResponseParser<ImUserInfo>()
