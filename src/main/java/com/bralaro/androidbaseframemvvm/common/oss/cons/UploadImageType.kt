/*
 * Six constants; their declaration order fixes each ordinal.
 */
package com.bralaro.androidbaseframemvvm.common.oss.cons

/** 上传文件的类型，名字即 OSS 上的目录 */
enum class UploadImageType {
    DynamicImg, DynamicVideo, ImageUserAvatar, ImageAlum, AuthVideo, VideoConvert
}
