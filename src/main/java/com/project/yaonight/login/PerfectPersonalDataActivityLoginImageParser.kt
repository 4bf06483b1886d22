package com.project.yaonight.login

import com.project.yaonight.entity.LoginImage
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

/**
 *  Desc:获取默认图的解析器
 */
class PerfectPersonalDataActivityLoginImageParser : ResponseParser<LoginImage>()
