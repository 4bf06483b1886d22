/*
 * Computes the card image width by taking the screen width, subtracting 30dp and halving the
 * result; for example, 1080px at 3x density gives (1080 - 90) / 2 = 495px.
 */
package com.project.yaonight.community

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

// 两列瀑布流卡片的图片宽度
object CommunityChildFragmentImageWidthClosure : () -> Int {
    override fun invoke(): Int = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)) / 2
}
