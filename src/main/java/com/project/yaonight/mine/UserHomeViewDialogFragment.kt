/*
 * Tells a non-member how many user-info views are left today and offers an upgrade. newInstance
 * stores the daily limit and the remaining count as Int arguments. initView turns them into the
 * title and message text. Upgrade opens OpenVipActivity and then closes the dialog, while cancel
 * only closes it.
 */
package com.project.yaonight.mine

import android.os.Bundle
import android.view.View
import com.project.yaonight.databinding.FragmentUserHomeViewDialogBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.ui.BaseDialogFragment
import kotlin.jvm.JvmStatic

/**
 * 查看用户信息次数的提示弹窗
 */
class UserHomeViewDialogFragment : BaseDialogFragment<FragmentUserHomeViewDialogBinding>() {

    companion object {
        private const val DAY_LIMIT = "dayLimit"
        private const val LAST_TIME = "lastTime"

        @JvmStatic
        fun newInstance(dayLimit: Int, lastTime: Int) =
            UserHomeViewDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(DAY_LIMIT, dayLimit)
                    putInt(LAST_TIME, lastTime)
                }
            }
    }

    /**
     * Bundle.getInt gives 0 for an absent key, and null arguments also fall back to 0. A missing
     * remaining count therefore shows the "used up" title.
     */
    private val dayLimit: Int by lazy { arguments?.getInt(DAY_LIMIT) ?: 0 }

    private val lastTime: Int by lazy { arguments?.getInt(LAST_TIME) ?: 0 }

    override fun initView(view: View) {
        super.initView(view)

        // Only exactly 0 picks the used-up text; for example, lastTime 3 gives "你今天还能查看3次用户信息".
        mBinding.tvTitle.text =
            if (lastTime == 0) "今天的查看次数已经用完了！" else "你今天还能查看${lastTime}次用户信息"

        mBinding.tvMessage.text = "非会员用户每天只能查看${dayLimit}次用户信息"

        mBinding.tvUpdate.setOnDebouncedClickListener {
            OpenVipActivity.launcher(activity)
            this.dismiss()
        }

        mBinding.tvCancel.setOnDebouncedClickListener { this.dismiss() }
    }
}
