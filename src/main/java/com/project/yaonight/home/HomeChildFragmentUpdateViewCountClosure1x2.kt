/*
 * On a code 200 reply for a user whose sex and vip are both 1, sets the adapter's viewCount from
 * last_times and redraws the rows. When last_times is 0, it asks the parent HomeFragment to show
 * the no-count view.
 */
package com.project.yaonight.home

import com.project.yaonight.entity.HomeData

internal class HomeChildFragmentUpdateViewCountClosure1x2(private val fragment: HomeChildFragment) : Function1<HomeData, Unit> {
    override fun invoke(homeData: HomeData) {
        if (homeData.code == 200) {
            //查看次数的处理
            if (homeData.list.sex == 1 && homeData.list.vip == 1) {
                fragment.mBinding
                fragment.homeChildAdapter.viewCount = homeData.list.last_times
                // Every row from 0 to data.size is refreshed, not only the current item.
                fragment.homeChildAdapter.notifyItemRangeChanged(
                    0,
                    fragment.homeChildAdapter.data.size
                )

                // 一次都没了就显示无次数页面
                if (homeData.list.last_times == 0) {
                    (fragment.parentFragment as? HomeFragment)?.showNoViewCountView()
                }
            }
        }
    }
}
