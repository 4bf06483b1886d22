/*
 * Click handler that passes the item at position to the adapter's itemClickListener, if one is
 * set.
 */
package com.project.yaonight.home

import android.view.View

class HomeChildVideoFragmentVideoAdapterOnBindViewHolderClosure(
    private val adapter: HomeChildVideoFragment.VideoAdapter,
    private val position: Int
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        adapter.itemClickListener?.invoke(adapter.data[position])
    }

}
