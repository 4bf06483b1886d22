/*
 * Shared constants: string tags for update and error events, the integer codes 1 and 2 for male
 * and female, and image URL settings.
 */
package com.bralaro.androidbaseframemvvm.common.constant

object Constant {
    const val VIEW_COUNT_UPDATE = "viewCountUpdate"
    const val UPDATE_FILTER = "update_filter"
    const val UPDATE_HOME = "update_home"
    const val UPDATE_COMMUNITY = "update_community"
    const val UPDATE_USER_INFO = "update_user_info"
    const val VIEW_COUNT_UPDATE_CHILD = "viewCountUpdateChild"
    const val CHECK_IM_USER = "checkImUser"
    const val ERROR_HANDLER = "error_handler"

    const val MALE = 1
    const val FEMALE = 2

    // 方案一，原网址+符号后加参数
    const val BASE_IMAGE_URL = "http://cdn.img.media-host.example"
    /**
     * The %s is meant to be filled through String.format with an image key. The thumbnail and
     * full-size templates differ only in the style parameter of the query.
     */
    const val IMAGE_THUMB_FORMAT =
        "http://cdn.img.media-host.example/%s?x-oss-process=style/thum"

    const val IMAGE_FULL_FORMAT =
        "http://cdn.img.media-host.example/%s?x-oss-process=style/ori"

    // 定位信息
    const val UPDATE_LOCATION = "update_location"
    const val FRONT = "front"
}
