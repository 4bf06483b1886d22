/*
 * Bottom-sheet chooser whose two option labels arrive through fragment arguments and whose three
 * tap actions are supplied later through setActionListener. Tapping either option or cancel runs
 * the matching stored callback, if any, and then dismisses.
 */
package com.project.yaonight.dialog

import android.os.Bundle
import android.view.View
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentPhotoChoiceDialogBinding
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.ui.BaseBottomSheetFragment

/**
 * 通用选项弹窗：两个选项 + 取消，默认为 相册/拍照，空文字的选项隐藏
 */
class PhotoChoiceDialogFragment : BaseBottomSheetFragment<FragmentPhotoChoiceDialogBinding>() {

    companion object {
        private const val CONTENT = "content"
        private const val ITEM_TEXT = "itemText"

        @JvmStatic
        fun newInstance(content: String = "相册", itemText: String = "拍照") =
            PhotoChoiceDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(CONTENT, content)
                    putString(ITEM_TEXT, itemText)
                }
            }
    }

    /**
     * The three callbacks live only in these fields, not in arguments. They stay null until
     * setActionListener runs and are not restored if the system recreates the fragment, in which
     * case taps only dismiss.
     */
    private var modifyAction: (() -> Unit)? = null
    private var saveAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the bottom-sheet theme
        // takes effect.
        setStyle(STYLE_NORMAL, R.style.Common_Theme_BottomSheetDialogTheme)
    }

    override fun initView(view: View) {
        super.initView(view)
        // Missing arguments fall back to an empty string, which takes the same hide path as an
        // explicitly empty label.
        val content = arguments?.getString(CONTENT) ?: ""
        val itemText = arguments?.getString(ITEM_TEXT) ?: ""
        if (content.isEmpty()) mBinding.tvContent.gone() else mBinding.tvContent.text = content
        if (itemText.isEmpty()) mBinding.tvItem.gone() else mBinding.tvItem.text = itemText
        mBinding.tvContent.setOnDebouncedClickListener {
            modifyAction?.invoke()
            dismiss()
        }
        mBinding.tvItem.setOnDebouncedClickListener {
            saveAction?.invoke()
            dismiss()
        }
        mBinding.tvCancel.setOnDebouncedClickListener {
            cancelAction?.invoke()
            dismiss()
        }
    }

    /**
     * cancelAction defaults to a no-op, so callers may pass only the two option actions.
     */
    fun setActionListener(modifyAction: () -> Unit, saveAction: () -> Unit, cancelAction: () -> Unit = {}) {
        this.modifyAction = modifyAction
        this.saveAction = saveAction
        this.cancelAction = cancelAction
    }
}
