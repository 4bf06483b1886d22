/*
 * String keys for stored session and setting values such as token, uid, sex and VIP status. Each
 * literal is distinct. Because they are const, the values are inlined into callers, so renaming
 * one stops reads of values saved under the old key.
 */
package com.bralaro.androidbaseframemvvm.common.constant

object SpKey {
    const val IS_FIRST = "isFirst"

    const val MOBILE = "mobile"

    /**
     * 是否上传过视频
     */
    const val UP_VIDEO_TIPS = "upVideoTips"
    /**
     * 其他SP KEY
     */
    const val TOKEN = "token"
    const val WX_APP_ID = "wxAppid"

    const val UID = "uid"

    const val SEX = "sex"

    // 网易云token
    const val NIM_TOKEN = "nimToken"

    const val NIM_ACCID = "nimAccid"

    const val PUBLISH_RULE_TIME = "publish_time"

    // vip 权限
    const val VIP = "vip"

    // 实名认证
    const val REAL = "real"

    const val OPEN_VIP = "open_vip"
}
