/*
 * Declares a ResponseParser subclass fixed to the UserHomeWx result type.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.UserHomeWx
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser

class UserHomeActivityAddWxParser :
    ResponseParser<UserHomeWx>()
