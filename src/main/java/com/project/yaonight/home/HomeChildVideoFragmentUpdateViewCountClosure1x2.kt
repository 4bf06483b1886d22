/*
 * Applies a refreshed view count. With code 200 and a user whose sex and vip are both 1, it stores
 * last_times in the adapter and redraws every item. When that count is 0, it also asks the parent
 * HomeFragment to show its no-views screen. Other codes or users change nothing.
 */
package com.project.yaonight.home

import com.project.yaonight.entity.HomeData

class HomeChildVideoFragmentUpdateViewCountClosure1x2(
    private val fragment: HomeChildVideoFragment
) : Function1<HomeData, Unit> {
    override fun invoke(it: HomeData) {
        it.run {
            if (code == 200) {
                list.run {
                    if (sex == 1 && vip == 1) {
                        fragment.mBinding.run {
                            fragment.homeChildVideoAdapter.viewCount = list.last_times
                            fragment.homeChildVideoAdapter.notifyItemRangeChanged(
                                0,
                                fragment.homeChildVideoAdapter.data.size
                            )
                            if (list.last_times == 0) {
                                (fragment.parentFragment as? HomeFragment)?.showNoViewCountView()
                            }
                        }
                    }
                }
            }
        }
    }

}
