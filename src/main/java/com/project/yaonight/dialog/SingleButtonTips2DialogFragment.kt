/*
 * Shows a dialog with a title, a message and one action button. All three texts go into the
 * fragment arguments through newInstance and are read back lazily when the view is built. A
 * debounced tap on the button passes this dialog to the listener set through setActionListener, so
 * the caller decides whether to dismiss it. Without a listener the tap does nothing.
 */
package com.project.yaonight.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.project.yaonight.databinding.FragmentSingleButtonTips2DialogBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.ui.BaseDialogFragment

class SingleButtonTips2DialogFragment :
    BaseDialogFragment<FragmentSingleButtonTips2DialogBinding>() {

    /**
     * A missing Bundle or key falls back to an empty string, so the view shows blank text instead
     * of failing.
     */
    private val title by lazy { arguments?.getString(TITLE) ?: "" }
    private val message by lazy { arguments?.getString(MESSAGE) ?: "" }
    private val action1 by lazy { arguments?.getString(ACTION1) ?: "" }


    override fun initView(view: View) {
        super.initView(view)
        // Each lazy value is first read here, after the base class has bound mBinding.
        mBinding.tvTitle.text = title
        mBinding.tvMessage.text = message
        mBinding.tvAction1.text = action1
        mBinding.tvAction1.setOnDebouncedClickListener {
            action1Listener?.invoke(this)
        }
    }

    /**
     * Null until setActionListener is called. A later call replaces the earlier listener.
     */
    private var action1Listener: ((DialogFragment) -> Unit)? = null
    fun setActionListener(
        action1Listener: (DialogFragment) -> Unit,
    ) {
        this.action1Listener = action1Listener
    }

    companion object {

        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val ACTION1 = "action1"

        /**
         * The keys written here must match the ones the lazy fields read.
         */
        @JvmStatic
        fun newInstance(
            title: String,
            message: String,
            action1: String,
        ) = SingleButtonTips2DialogFragment().apply {
            arguments = Bundle().also { args ->
                args.putString(TITLE, title)
                args.putString(MESSAGE, message)
                args.putString(ACTION1, action1)
            }
        }

    }

}
