/*
 * Shows a confirmation dialog with a title, an optional message and one or two action buttons,
 * whose texts are passed as fragment arguments by newInstance and read lazily when initView fills
 * the views. Callers create it with newInstance and then register callbacks with
 * setActionListener. The callbacks are kept in plain fields rather than in the arguments, so a
 * recreated instance has none until they are set again. Action2 always dismisses the dialog after
 * its callback runs, while action1 leaves closing to its callback, which is handed the dialog.
 */
package com.project.yaonight.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.project.yaonight.databinding.FragmentUserHomeChatDialogBinding
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.ui.BaseDialogFragment
import kotlin.jvm.JvmStatic

class UserHomeChatDialogFragment : BaseDialogFragment<FragmentUserHomeChatDialogBinding>() {

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val ACTION1 = "action1"
        private const val ACTION2 = "action2"

        /**
         * 空的message或action2会隐藏对应的控件
         */
        @JvmStatic
        fun newInstance(title: String, message: String, action1: String, action2: String) =
            UserHomeChatDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(MESSAGE, message)
                    putString(ACTION1, action1)
                    putString(ACTION2, action2)
                }
            }
    }

    /**
     * A missing argument becomes an empty string. For message and action2 this hides the view, but
     * title and action1 are simply shown as empty text.
     */
    private val title: String by lazy { arguments?.getString(TITLE) ?: "" }

    private val message: String by lazy { arguments?.getString(MESSAGE) ?: "" }

    private val action1: String by lazy { arguments?.getString(ACTION1) ?: "" }

    private val action2: String by lazy { arguments?.getString(ACTION2) ?: "" }

    /**
     * Stays null until setActionListener is called. A click before then does nothing, because the
     * safe call skips the invoke.
     */
    private var action1Listener: ((dialogFragment: DialogFragment) -> Unit)? = null

    private var action2Listener: ((dialogFragment: DialogFragment) -> Unit)? = null

    override fun initView(view: View) {
        super.initView(view)
        mBinding.tvTitle.text = title
        if (message.isEmpty()) {
            mBinding.tvMessage.gone()
        } else {
            mBinding.tvMessage.text = message
        }

        mBinding.tvAction1.text = action1

        if (action2.isEmpty()) {
            mBinding.tvAction2.gone()
        } else {
            mBinding.tvAction2.text = action2
        }

        // This click does not dismiss the dialog, so the callback must call dismiss on the dialog
        // it receives if it should close.
        mBinding.tvAction1.setOnDebouncedClickListener {
            action1Listener?.invoke(this)
        }

        mBinding.tvAction2.setOnDebouncedClickListener {
            action2Listener?.invoke(this)
            // The dismiss comes after the callback, so the callback still runs while the dialog is
            // showing.
            this.dismiss()
        }
    }

    /**
     * 传入监听器，分别对应action1和action2
     */
    fun setActionListener(
        action1Listener: (dialogFragment: DialogFragment) -> Unit,
        action2Listener: (dialogFragment: DialogFragment) -> Unit
    ) {
        this.action1Listener = action1Listener
        this.action2Listener = action2Listener
    }
}
