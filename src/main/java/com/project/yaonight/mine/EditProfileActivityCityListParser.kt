/*
 * A ResponseParser fixed to a list of CityInfo that adds no members of its own.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.CityInfo
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class EditProfileActivityCityListParser : ResponseParser<List<CityInfo>>()
