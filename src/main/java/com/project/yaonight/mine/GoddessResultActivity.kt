/*
 * Shows the result of a goddess certification, read from two intent extras that launcher sets. On
 * success it shows the certificate image. On failure it shows the failed group and a message that
 * includes the remark. The tvApprove button opens AuthGodessPhotoActivity, and this screen stays
 * open underneath it.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.BarUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityGoddessResultBinding
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity

/**
 * @Description 女神认证结果
 */
class GoddessResultActivity : BaseActivity<ActivityGoddessResultBinding>() {

    /**
     * Read lazily from the intent on first use. If the extra is missing, it defaults to false, so
     * the failure layout is shown.
     */
    private val result: Boolean by lazy {
        intent?.getBooleanExtra(RESULT, false) ?: false
    }

    /**
     * If the extra is missing, this is empty and the message shows only the "失败原因:" prefix.
     */
    private val remark: String by lazy {
        intent?.getStringExtra(REMARK) ?: ""
    }

    override fun setStatusBar() {
        super.setStatusBar()
        // Puts the status bar in light mode, which gives dark icons to match the black back arrow.
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityGoddessResultBinding.initView() {
        titleBar.tvTitle.text = "女神认证"
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_black)
        titleBar.toolBar.setNavigationOnClickListener { finish() }

        // The two branches show and hide the opposite views, so only one of the two outcomes is
        // ever visible.
        if (result) {
            groupFailed.gone()
            ivCertificate.visible()
        } else {
            groupFailed.visible()
            ivCertificate.gone()
            tvMessage.text = "失败原因:$remark"
        }

        tvApprove.setOnDebouncedClickListener {
            AuthGodessPhotoActivity.launcher(it.context)
        }
    }

    companion object {
        /**
         * These keys are shared by launcher and the lazy readers above, so they must stay the same
         * in both places.
         */
        private const val RESULT: String = "result"
        private const val REMARK: String = "remark"

        fun launcher(context: Context?, result: Boolean, remark: String) {
            context?.apply {
                Intent(this, GoddessResultActivity::class.java).apply {
                    putExtra(RESULT, result)
                    putExtra(REMARK, remark)
                    startActivity(this)
                }
            }
        }
    }
}
