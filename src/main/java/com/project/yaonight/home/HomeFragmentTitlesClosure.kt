/*
 * Builds a new two-element array on every call, so the second label follows isMale at that moment.
 */
package com.project.yaonight.home

import com.bralaro.androidbaseframemvvm.common.helper.isMale

// 首页标签：0 同城，1 男性看女神、女性看会员
object HomeFragmentTitlesClosure : () -> Array<String> {
    override fun invoke(): Array<String> = arrayOf("同城", if (isMale()) "女神" else "会员")
}
