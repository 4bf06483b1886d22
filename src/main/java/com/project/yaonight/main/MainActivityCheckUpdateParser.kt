/*
 * Parses the check-update response into UpdateInfo through ResponseParser, adding nothing.
 */
package com.project.yaonight.main

import com.project.yaonight.entity.UpdateInfo
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class MainActivityCheckUpdateParser : ResponseParser<UpdateInfo>()
