/*
 * Shows a pay prompt whose price comes from the fragment arguments written by newInstance, with
 * three debounced buttons that each end by dismissing the dialog. The upgrade button opens
 * OpenVipActivity, the pay button runs the callback stored by setActionListener, and cancel only
 * closes. setActionListener must be called before the pay tap for that tap to do anything beyond
 * closing the dialog.
 */
package com.project.yaonight.mine

import android.os.Bundle
import android.view.View
import com.project.yaonight.databinding.FragmentChatPayDialogBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.ui.BaseDialogFragment

class ChatPayDialogFragment : BaseDialogFragment<FragmentChatPayDialogBinding>() {
    companion object {

        const val PAY_COIN = "payCoin"

        @JvmStatic     // 如果对Java有要求，可加上这个注解，方便java直接通过类名、方法名调用
        fun newInstance(payCoin: Int) =
            ChatPayDialogFragment().apply {
                arguments = Bundle().apply {
                    this.putInt(PAY_COIN, payCoin)
                }
            }
    }

    /**
     * Read once on first use; falls back to 0 when no arguments were set.
     */
    private val payCoin: Int by lazy { arguments?.getInt(PAY_COIN) ?: 0 }

    override fun initView(view: View) {
        super.initView(view)
        mBinding.tvPay.text = "付费查看和私聊(${payCoin}遥币)"

        mBinding.tvUpdate.setOnDebouncedClickListener {
            OpenVipActivity.launcher(activity)
            dismiss()
        }
        mBinding.tvPay.setOnDebouncedClickListener {
            payClickListener?.invoke()
            dismiss()
        }

        mBinding.tvCancel.setOnDebouncedClickListener {
            dismiss()
        }
    }


    private var payClickListener: (() -> Unit)? = null

    fun setActionListener(payClickListener: () -> Unit) {
        this.payClickListener = payClickListener

    }
}
