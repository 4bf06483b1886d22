/*
 * Reads the saved sex value to answer male and female checks. A stored value equal to neither
 * constant makes both checks false.
 */
package com.bralaro.androidbaseframemvvm.common.helper

import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.bralaro.androidbaseframemvvm.common.constant.SpKey

// SpUtils "sex": 1 男, 2 女
fun isMale(): Boolean = SpUtils.getInt(SpKey.SEX) == Constant.MALE

fun isFeMale(): Boolean = SpUtils.getInt(SpKey.SEX) == Constant.FEMALE

val isMale: Boolean
    @JvmName("isMaleValue") get() = isMale()

val isFeMale: Boolean
    @JvmName("isFeMaleValue") get() = isFeMale()
