package com.bralaro.androidbaseframemvvm.common.helper

import com.bralaro.androidbaseframemvvm.base.utils.SpUtils

// SpUtils "sex": 1 男, 2 女
fun isMale(): Boolean = SpUtils.getInt("sex") == 1

fun isFeMale(): Boolean = SpUtils.getInt("sex") == 2

val isMale: Boolean
    @JvmName("isMaleValue") get() = isMale()

val isFeMale: Boolean
    @JvmName("isFeMaleValue") get() = isFeMale()
