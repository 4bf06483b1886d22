/*
 * Singleton factory that returns a new LinearLayout params object, wrap-content in both
 * dimensions, on every call.
 */
package com.project.yaonight.mine

import android.widget.LinearLayout

object UserHomeActivityLlLayoutParamsClosure : () -> LinearLayout.LayoutParams {
    override fun invoke() = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
}
