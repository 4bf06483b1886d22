/*
 * Shows a fixed "submitted successfully" screen with a white title and no data of its own. Both
 * the toolbar's back icon and the tvBack button just finish the activity.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ColorUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityGoddessBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity

/**
 * @Description 提交成功
 */
class GoddessActivity : BaseActivity<ActivityGoddessBinding>() {

    override fun ActivityGoddessBinding.initView() {
        titleBar.tvTitle.text = "提交成功"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener { finish() }

        // A debounced listener, so repeated quick taps only call finish once.
        tvBack.setOnDebouncedClickListener { finish() }
    }

    companion object {
        /**
         * A null context does nothing. No extras are passed.
         */
        fun launcher(context: Context?) {
            context?.apply {
                Intent(this, GoddessActivity::class.java).apply {
                    startActivity(this)
                }
            }
        }
    }
}
