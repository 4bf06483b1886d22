/*
 * GSY video player that uses the empty_control_video layout and can show a cover image.
 * loadCoverImage binds the first child to reach the thumbnail and loads the URL with Coil. It
 * shows the given drawable while loading and when loading fails.
 */
package com.project.yaonight.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import coil.load
import com.project.yaonight.R
import com.project.yaonight.databinding.EmptyControlVideoBinding
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 无控制界面的视频播放器（首页视频卡片），带封面图
 */
class EmptyControlVideo : StandardGSYVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId() = R.layout.empty_control_video

    fun loadCoverImage(url: String, @DrawableRes res: Int) {
        EmptyControlVideoBinding.bind(getChildAt(0)).thumbImage.load(url) {
            placeholder(res)
            error(res)
        }
    }
}
