/*
 * Dialog asking the user to complete their profile. The confirm button opens EditProfileActivity
 * and then closes the dialog, while the close icon only dismisses it. newInstance attaches an
 * empty arguments bundle.
 */
package com.project.yaonight.mine

import android.os.Bundle
import android.view.View
import com.project.yaonight.databinding.FragmentPerfectDataDialogBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.ui.BaseDialogFragment

class PerfectDataDialogFragment : BaseDialogFragment<FragmentPerfectDataDialogBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): PerfectDataDialogFragment {
            val args = Bundle()
            val fragment = PerfectDataDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        // 前往完善资料
        mBinding.tvSure.setOnDebouncedClickListener {
            // Uses the clicked view's context to launch, then dismisses so the dialog does not
            // stay behind the editor.
            EditProfileActivity.launcher(it.context)
            dismiss()
        }
        // 关闭弹窗
        mBinding.ivClose.setOnDebouncedClickListener {
            dismiss()
        }

    }

}
