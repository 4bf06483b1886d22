package com.project.yaonight.login

import com.project.yaonight.entity.CityInfo
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

/**
 *  Desc:获取区域属性的解析器
 */
class PerfectPersonalDataActivityCityListParser : ResponseParser<List<CityInfo>>()
