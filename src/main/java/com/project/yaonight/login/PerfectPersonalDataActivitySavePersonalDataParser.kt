package com.project.yaonight.login

import com.project.yaonight.entity.Nim
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

/**
 *  Desc:获取云信账号的解析器
 */
class PerfectPersonalDataActivitySavePersonalDataParser : ResponseParser<Nim>()
