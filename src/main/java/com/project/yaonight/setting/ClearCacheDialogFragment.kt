/*
 * Confirmation dialog for clearing the cache. The first action clears all cache through
 * CacheDataManager, toasts success, calls the optional listener and dismisses. The second action
 * only dismisses.
 */
package com.project.yaonight.setting

import android.view.View
import com.project.yaonight.databinding.FragmentUserHomeChatDialogBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.helper.CacheDataManager
import com.bralaro.androidbaseframemvvm.common.ui.BaseDialogFragment

/**
 * 清除缓存确认弹窗（复用通用的标题/内容/双按钮弹窗布局）
 */
class ClearCacheDialogFragment : BaseDialogFragment<FragmentUserHomeChatDialogBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = ClearCacheDialogFragment()
    }

    private var listener: (() -> Unit)? = null

    override fun initView(view: View) {
        super.initView(view)
        mBinding.tvTitle.text = "清除缓存"
        mBinding.tvMessage.text = "确定要清除缓存吗？"
        mBinding.tvAction1.text = "确定"
        mBinding.tvAction2.text = "取消"
        mBinding.tvAction1.setOnDebouncedClickListener {
            // No result from clearAllCache is checked, so the success toast and the listener call
            // always follow it.
            CacheDataManager.clearAllCache(requireContext())
            toast("清除成功")
            // listener is null unless setActionListener was called; in that case only the clear
            // and the toast happen before dismiss.
            listener?.invoke()
            dismiss()
        }
        mBinding.tvAction2.setOnDebouncedClickListener { dismiss() }
    }

    fun setActionListener(listener: () -> Unit) {
        this.listener = listener
    }
}
