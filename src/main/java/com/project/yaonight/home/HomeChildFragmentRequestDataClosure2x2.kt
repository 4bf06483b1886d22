/*
 * Applies a parsed HomeData reply to the home list, reading and writing all state on the given
 * fragment. On code 200 it replaces or appends records by page, ends the refresh or load-more
 * animation, disables load-more on the last page and updates the view-count display. Any other
 * code stops both animations, steps the page back, drops the filter here and in the parent, and
 * shows a dialog or the server message.
 */
package com.project.yaonight.home

import com.project.yaonight.entity.HomeData
import com.project.yaonight.mine.FaceAuthActivity
import com.project.yaonight.mine.OpenVipActivity
import com.project.yaonight.mine.UserHomeChatDialogFragment
import com.bralaro.androidbaseframemvvm.common.http.show

internal class HomeChildFragmentRequestDataClosure2x2(val fragment: HomeChildFragment) : Function1<HomeData, Unit> {
    override fun invoke(homeData: HomeData) {

        if (homeData.code == 200) {
            // Page 1 is a fresh load or refresh, so the list is replaced; any higher page appends
            // to what is already shown.
            if (fragment.page == 1) {
                fragment.homeChildAdapter.setNewInstance(homeData.data.records.toMutableList())
                fragment.mBinding.smartRefresh.finishRefresh()
                fragment.updateViewCount()

                // The first load that carries a filter keeps it, and every later first-page load
                // with a condition set resets the parent's filter control.
                if (fragment.firstFilter) {
                    // 如果当前是首次进入筛选条件传递，不需要清除筛选
                    fragment.firstFilter = false
                } else {
                    // 如果filterCondition不为空，表示当前有筛选配置，那么加载完后，要清除筛选
                    if (fragment.filterCondition != null) {
                        // 弹回上一页筛选控件
                        (fragment.parentFragment as? HomeFragment)?.resetFilterCondition()

                        fragment.filterCondition = null
                    }
                }
            } else {
                fragment.homeChildAdapter.addData(homeData.data.records)
                fragment.mBinding.smartRefresh.finishLoadMore()
            }

            // 最后一页禁用
            if (fragment.page.toString() == homeData.data.pages) {
                // pages arrives as a string, so the page is compared as text: page 3 with pages
                // "3" turns load-more off, while any formatting difference leaves it on.
                fragment.mBinding.smartRefresh.setEnableLoadMore(false)
            }

            // The count is only shown when sex and vip are both 1; last_times becomes the
            // adapter's viewCount.
            if (homeData.list.sex == 1 && homeData.list.vip == 1) {
                fragment.showViewCount = true
                fragment.homeChildAdapter.viewCount = homeData.list.last_times
                // Only the item at the ViewPager2's current position is redrawn with the new
                // count.
                fragment.homeChildAdapter.notifyItemChanged(fragment.mBinding.viewPager2.currentItem)

                // 一次都没了就显示无次数页面
                if (homeData.list.last_times == 0) {
                    (fragment.parentFragment as? HomeFragment)?.showNoViewCountView()
                }
            } else {
                // The adapter's viewCount is left as it was; only the fragment flag is cleared.
                fragment.showViewCount = false
            }
        } else {
            fragment.mBinding.smartRefresh.finishRefresh()
            fragment.mBinding.smartRefresh.finishLoadMore()
            // The page is lowered by one on failure but never below 1, so a failed first page
            // stays at 1.
            if (fragment.page > 1) fragment.page--

            // 加载失败后直接弹回
            (fragment.parentFragment as? HomeFragment)?.resetFilterCondition()
            // The condition is dropped on every failure, whether or not it was the first filtered
            // load.
            fragment.filterCondition = null

            when (homeData.code) {
                // Code 810 shows the server message with an upgrade choice; the positive action
                // opens OpenVipActivity, and either button dismisses the dialog.
                810 -> {
                    UserHomeChatDialogFragment
                        .newInstance(
                            homeData.msg,
                            "",
                            "去升级会员",
                            "暂时不要"
                        )
                        .apply {
                            setActionListener(
                                {
                                    // 去开通会员
                                    OpenVipActivity.launcher(activity)
                                    it.dismiss()
                                },
                                {
                                    it.dismiss()
                                }
                            )
                            // Both dialogs use the tag "dialog" on the fragment's
                            // childFragmentManager.
                            show(fragment.childFragmentManager, "dialog")
                        }
                }

                // Code 820 asks for real-person verification before filtering, and the positive
                // action opens FaceAuthActivity.
                820 -> {
                    UserHomeChatDialogFragment
                        .newInstance(
                            "使用筛选功能需要先通过真人认证哦！",
                            "",
                            "去认证",
                            "暂时不要"
                        )
                        .apply {
                            setActionListener(
                                {
                                    // 去认证
                                    FaceAuthActivity.launcher(activity)
                                    it.dismiss()
                                },
                                {
                                    it.dismiss()
                                }
                            )
                            show(fragment.childFragmentManager, "dialog")
                        }
                }

                else -> {
                    // Any other failure code just shows the server's msg text.
                    show(homeData.msg)
                }
            }
        }
    }
}
