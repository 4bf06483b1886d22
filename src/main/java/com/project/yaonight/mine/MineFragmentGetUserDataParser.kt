/*
 * Turns a response body into PersonalData through the inherited ResponseParser behaviour.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.PersonalData
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class MineFragmentGetUserDataParser : ResponseParser<PersonalData>()
