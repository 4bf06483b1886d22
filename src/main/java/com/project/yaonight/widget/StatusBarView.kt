/*
 * Placeholder view whose measured height is always the status bar height from BarUtils. It takes
 * the width size from its parent's spec and ignores the height spec.
 */
package com.project.yaonight.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.BarUtils

// 高度等于状态栏高度的占位 View
class StatusBarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), BarUtils.getStatusBarHeight())
    }
}
