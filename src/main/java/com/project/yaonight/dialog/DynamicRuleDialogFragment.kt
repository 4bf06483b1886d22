/*
 * Shows a fixed dialog from its layout whose only wired action closes it.
 */
package com.project.yaonight.dialog

import android.view.View
import com.project.yaonight.databinding.FragmentDynamicRuleDialogBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.ui.BaseDialogFragment

class DynamicRuleDialogFragment : BaseDialogFragment<FragmentDynamicRuleDialogBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = DynamicRuleDialogFragment()
    }

    override fun initView(view: View) {
        // Keeps the base class setup before the close action is attached to tvAction1.
        super.initView(view)
        mBinding.tvAction1.setOnDebouncedClickListener {
            dismiss()
        }
    }
}
