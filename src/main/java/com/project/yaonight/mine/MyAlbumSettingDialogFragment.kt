/*
 * Bottom sheet that shows an album's current state and offers two actions plus cancel. The caller
 * builds it with newInstance, passing a state code that only sets the title text, and attaches
 * callbacks through setActionListener. Each button runs its callback, if one is set, and then
 * dismisses the sheet.
 */
package com.project.yaonight.mine

import android.os.Bundle
import android.view.View
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentMyAlbumSettingDialogBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.ui.BaseBottomSheetFragment

class MyAlbumSettingDialogFragment : BaseBottomSheetFragment<FragmentMyAlbumSettingDialogBinding>() {

    companion object {
        /**
         * @param state 当前状态：0-无，1-公开，2-付费解锁
         */
        @JvmStatic
        fun newInstance(state: Int) = MyAlbumSettingDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("state", state)
            }
        }
    }

    /**
     * Without arguments this falls back to 0, and getInt also returns 0 when the key is absent.
     */
    private val state by lazy { arguments?.getInt("state") ?: 0 }

    private var action1ClickListener: (() -> Unit)? = null
    private var action2ClickListener: (() -> Unit)? = null
    private var cancelClickListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Common_Theme_BottomSheetDialogTheme)
    }

    override fun initView(view: View) {
        super.initView(view)

        // Codes other than 0, 1 or 2 leave the layout's title text unchanged.
        when (state) {
            0 -> mBinding.tvTitle.text = "当前状态：无"
            1 -> mBinding.tvTitle.text = "当前状态：公开"
            2 -> mBinding.tvTitle.text = "当前状态：付费解锁"
        }

        mBinding.tvRecommend.setOnDebouncedClickListener {
            action1ClickListener?.invoke()
            dismiss()
        }
        mBinding.tvLock.setOnDebouncedClickListener {
            action2ClickListener?.invoke()
            dismiss()
        }
        mBinding.tvCancel.setOnDebouncedClickListener {
            cancelClickListener?.invoke()
            dismiss()
        }
    }

    /**
     * Each call replaces all three callbacks, so leaving out cancel clears any earlier cancel
     * callback.
     */
    fun setActionListener(
        action1ClickListener: () -> Unit,
        action2ClickListener: () -> Unit,
        cancelClickListener: (() -> Unit)? = null
    ) {
        this.action1ClickListener = action1ClickListener
        this.action2ClickListener = action2ClickListener
        this.cancelClickListener = cancelClickListener
    }
}
