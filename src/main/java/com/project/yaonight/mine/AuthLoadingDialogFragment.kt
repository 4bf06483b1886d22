/*
 * A dialog shown during verification whose only wired behavior is its confirm button closing it;
 * newInstance builds it with an empty arguments Bundle.
 */
package com.project.yaonight.mine

import android.os.Bundle
import android.view.View
import com.project.yaonight.databinding.FragmentAuthLoadingDialogBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.ui.BaseDialogFragment

/**
 * 认证加载框
 */
class AuthLoadingDialogFragment : BaseDialogFragment<FragmentAuthLoadingDialogBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = AuthLoadingDialogFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        // The debounced listener ignores rapid repeat taps, so dismiss runs once per tap burst.
        mBinding.tvSure.setOnDebouncedClickListener {
            dismiss()
        }
    }
}
