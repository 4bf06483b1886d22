/*
 * Shows a reminder dialog about remaining VIP membership days, with a renewal button and a close
 * button. newInstance stores the day count in the fragment's arguments, and initView reads it back
 * to pick the day image.
 */
package com.project.yaonight.dialog

import android.os.Bundle
import android.view.View
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentVipExpireDialogBinding
import com.project.yaonight.mine.OpenVipActivity
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.ui.BaseDialogFragment

/**
 * VIP即将到期提醒弹窗
 */
class VipExpireDialogFragment : BaseDialogFragment<FragmentVipExpireDialogBinding>() {

    /**
     * Read lazily from arguments; with no arguments this is 0, which shows ic_0.
     */
    private val day: Int by lazy { arguments?.getInt(DAY) ?: 0 }

    override fun initView(view: View) {
        super.initView(view)
        mBinding.ivDay.setImageResource(
            when (day) {
                1 -> R.drawable.ic_1
                2 -> R.drawable.ic_2
                3 -> R.drawable.ic_3
                4 -> R.drawable.ic_4
                5 -> R.drawable.ic_5
                6 -> R.drawable.ic_6
                7 -> R.drawable.ic_7
                else -> R.drawable.ic_0
            }
        )
        mBinding.tvRenewal.setOnDebouncedClickListener {
            // Opens the renewal screen, then closes this dialog.
            OpenVipActivity.launcher(context)
            dismiss()
        }
        mBinding.ivClose.setOnDebouncedClickListener {
            dismiss()
        }
    }

    companion object {

        private const val DAY = "day"

        /**
         * @param day 会员到期的天数
         */
        @JvmStatic
        fun newInstance(day: Int) = VipExpireDialogFragment().apply {
            // Stored under DAY so that day can read it back when initView runs.
            arguments = Bundle().apply {
                putInt(DAY, day)
            }
        }
    }
}
