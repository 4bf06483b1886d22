/*
 * Bottom sheet base that keeps its host activity from onAttach, inflates its VB into the container
 * by reflection, and then calls initView and initData from onViewCreated.
 */
package com.bralaro.androidbaseframemvvm.common.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    lateinit var mBinding: VB

    /** 宿主 Activity，分离后(如网络回调时)仍可用于跳转 */
    lateinit var mActivity: Activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the context is not an Activity.
        mActivity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // inflateBinding passes attachToParent false, so the returned root is not yet attached to
        // container.
        mBinding = inflateBinding(this, inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, and savedInstanceState is non-null only when the fragment
        // is being restored.
        initView(view)
        initData(savedInstanceState)
    }

    open fun initView(view: View) {}

    open fun initData(savedInstanceState: Bundle?) {}
}
