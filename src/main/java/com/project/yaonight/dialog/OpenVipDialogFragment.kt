/*
 * Displays a membership prompt. The open image launches OpenVipActivity and dismisses, while the
 * close image only dismisses.
 */
package com.project.yaonight.dialog

import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.project.yaonight.databinding.FragmentOpenVipDialogBinding
import com.project.yaonight.mine.OpenVipActivity
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.ui.BaseDialogFragment

/**
 * 开通会员推广弹窗，每天最多弹一次（记录在 SP "open_vip"）
 */
class OpenVipDialogFragment : BaseDialogFragment<FragmentOpenVipDialogBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = OpenVipDialogFragment()
    }

    override fun initView(view: View) {
        super.initView(view)
        // This runs when the view is set up, before any tap. The current date in yyyy-MM-dd form
        // is stored under open_vip whether the user opens, closes or ignores the prompt.
        SpUtils.putString("open_vip", TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")))
        mBinding.ivOpen.setOnDebouncedClickListener {
            OpenVipActivity.launcher(context)
            dismiss()
        }
        mBinding.ivClose.setOnDebouncedClickListener { dismiss() }
    }
}
