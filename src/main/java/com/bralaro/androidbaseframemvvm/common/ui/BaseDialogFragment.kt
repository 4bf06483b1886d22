/*
 * Dialog base that inflates its VB by reflection, runs initView and then initData once the view
 * exists, and reports dismissal to one optional callback.
 */
package com.bralaro.androidbaseframemvvm.common.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    lateinit var mBinding: VB

    /**
     * Only one callback is kept: a later setOnDismissListener replaces the earlier one, and the
     * callback lives only in this instance's field.
     */
    private var onDismissListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = inflateBinding(this, inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData(savedInstanceState)
    }

    open fun initView(view: View) {}

    open fun initData(savedInstanceState: Bundle?) {}

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass has handled the dismissal; nothing runs if no listener was
        // set.
        onDismissListener?.invoke()
    }
}
