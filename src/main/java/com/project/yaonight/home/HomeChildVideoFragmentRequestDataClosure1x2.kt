/*
 * Applies a parsed page of home video data to the fragment. A 200 code either replaces the list
 * (page 1) or appends to it (later pages). It then finishes the matching refresh or load-more
 * indicator and turns load-more off on the last page. For users whose sex and vip are both 1, it
 * also shows the remaining view count. Any other code stops both indicators, steps the page back
 * and clears the filter. It then shows an upgrade or verification dialog for 810 or 820, or the
 * message for any other code.
 */
package com.project.yaonight.home

import com.project.yaonight.entity.HomeData
import com.project.yaonight.mine.FaceAuthActivity
import com.project.yaonight.mine.OpenVipActivity
import com.project.yaonight.mine.UserHomeChatDialogFragment
import com.bralaro.androidbaseframemvvm.common.http.show

class HomeChildVideoFragmentRequestDataClosure1x2(
    private val fragment: HomeChildVideoFragment
) : Function1<HomeData, Unit> {
    override fun invoke(it: HomeData) {
        it.run {
            if (code == 200) {
                fragment.run {
                    // 调用成功后的数据处理
                    if (page == 1) {
                        // 请求第一页，刷新
                        homeChildVideoAdapter.setNewData(data.records.toMutableList())
                        mBinding.smartRefresh.finishRefresh()
                        updateViewCount()
                        // firstFilter is consumed by the first page-1 result, so that result
                        // leaves the parent's filter alone. Later page-1 results reset it only
                        // when filterCondition is non-null.
                        if (firstFilter) {
                            firstFilter = false
                        } else {
                            if (filterCondition != null) {
                                // 如果是筛选返回，重置筛选条件
                                (parentFragment as? HomeFragment)?.resetFilterCondition()
                                filterCondition = null
                            }
                        }
                        // The first item starts playing 1000 ms after the list is replaced, posted
                        // through viewPager2 rather than run at once.
                        mBinding.viewPager2.postDelayed({
                            playPosition(0)
                        }, 1000)
                    } else {
                        // 加载更多，添加数据
                        homeChildVideoAdapter.addNewData(data.records)
                        mBinding.smartRefresh.finishLoadMore()
                    }
                    // data.pages is compared as text, so page 3 against "3" disables load-more,
                    // while any mismatch leaves it as it was.
                    if (page.toString() == data.pages) {
                        // 当前页等于总页数
                        // 不能再加载更多
                        mBinding.smartRefresh.setEnableLoadMore(false)
                    }
                    list.run {
                        if (sex == 1 && vip == 1) {
                            // 显示剩余观看次数
                            showViewCount = true
                            // Only the pager's current item is redrawn with the new count. A count
                            // of 0 also asks the parent to show its no-views screen.
                            homeChildVideoAdapter.viewCount = list.last_times
                            homeChildVideoAdapter.notifyItemChanged(mBinding.viewPager2.currentItem)
                            if (list.last_times == 0) {
                                // 次数用完
                                (parentFragment as? HomeFragment)?.showNoViewCountView()
                            }
                        } else {
                            showViewCount = false
                        }
                    }
                }
            } else {
                // 失败
                fragment.mBinding.smartRefresh.finishRefresh()
                fragment.mBinding.smartRefresh.finishLoadMore()
                // The page moves back by one only when above 1, e.g. 4 becomes 3, so page 1 is
                // never lowered to 0.
                if (fragment.page > 1) fragment.page--
                (fragment.parentFragment as? HomeFragment)?.resetFilterCondition()
                fragment.filterCondition = null
                when (code) {
                    // 开通会员提示
                    810 -> {
                        UserHomeChatDialogFragment.newInstance(
                            msg,
                            "",
                            "去升级会员",
                            "暂时不要"
                        ).apply {
                            // The positive action opens the VIP screen from the dialog's activity
                            // and then dismisses; the negative action only dismisses.
                            setActionListener({ dialogFragment ->
                                OpenVipActivity.launcher(activity)
                                dialogFragment.dismiss()
                            }, { dialogFragment ->
                                dialogFragment.dismiss()
                            })
                        }.show(fragment.childFragmentManager, "dialog")
                    }
                    // 真人认证提示
                    820 -> {
                        UserHomeChatDialogFragment.newInstance(
                            "使用筛选功能需要先通过真人认证哦！",
                            "",
                            "去认证",
                            "暂时不要"
                        ).apply {
                            setActionListener({ dialogFragment ->
                                FaceAuthActivity.launcher(activity)
                                dialogFragment.dismiss()
                            }, { dialogFragment ->
                                dialogFragment.dismiss()
                            })
                        }.show(fragment.childFragmentManager, "dialog")
                    }
                    else -> {
                        msg.show()
                    }
                }
            }
        }
    }

}
