/*
 * After a follow request succeeds, this flips the item's follow flag (2 becomes 1, any other value
 * becomes 2), redraws that row and shows the server's message as a toast.
 */
package com.project.yaonight.home

import com.project.yaonight.entity.HomeItem
import com.bralaro.androidbaseframemvvm.base.utils.toast

internal class HomeChildFragmentFollowSuccessClosure(
    private val homeItem: HomeItem,
    private val fragment: HomeChildFragment,
    private val position: Int,
) : (String) -> Unit {
    override fun invoke(msg: String) {
        if (homeItem.follow == 2) {
            homeItem.follow = 1
        } else {
            homeItem.follow = 2
        }
        fragment.homeChildAdapter.notifyItemChanged(position)
        msg.toast()
    }
}
