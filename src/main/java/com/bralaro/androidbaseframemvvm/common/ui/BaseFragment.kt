/*
 * Fragment base that inflates its VB by reflection in onCreateView and, once the view exists, runs
 * initView with the binding as receiver and then initRequestData.
 */
package com.bralaro.androidbaseframemvvm.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var mBinding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = inflateBinding(this, inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mBinding is already set here, because onCreateView runs before onViewCreated.
        mBinding.initView()
        initRequestData()
    }

    open fun VB.initView() {}

    open fun initRequestData() {}
}
