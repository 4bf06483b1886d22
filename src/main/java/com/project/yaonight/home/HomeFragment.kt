/*
 * Hosts the home screen: a tab strip over a ViewPager2 of child list pages, a filter dialog, a
 * system-notice banner and a VIP prompt. initView wires the buttons and builds the tabs, and
 * initRequestData then starts both network loads. The filter dialog's result comes back as a
 * LiveEventBus UPDATE_FILTER event; it is stored in filterCondition and passed to the child page
 * that is currently showing. The notice reloads on each resume, and the home-list request reruns
 * whenever the fragment is shown again after being hidden.
 */
package com.project.yaonight.home

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentHomeBinding
import com.project.yaonight.dialog.FilterBottomDialogFragment
import com.project.yaonight.dialog.InviteFriendsDialogFragment
import com.project.yaonight.entity.FilterCondition
import com.project.yaonight.entity.HomeData
import com.project.yaonight.entity.MessageDetailData
import com.project.yaonight.message.MessageDetailActivity
import com.project.yaonight.mine.OpenVipActivity
import com.project.yaonight.widget.ScalePagerTitleView
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.helper.bindMagicIndicator
import com.bralaro.androidbaseframemvvm.common.helper.isMale
import com.bralaro.androidbaseframemvvm.common.ui.BaseFragment
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toClass
import rxhttp.toResponse

/**
 * All network work runs in viewLifecycleOwner.lifecycleScope, so it is cancelled when the view is
 * destroyed and never touches a stale binding.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    // 筛选条件, 备份数据, 供详情筛选页面回显
    private var filterCondition: FilterCondition? = null

    private var showCount = 0

    /**
     * Lets showInviteDialog open the invite dialog at most once for each fragment instance.
     */
    internal var showInviteDialog = false

    companion object {
        @JvmStatic
        fun newInstance() = HomeFragment().apply { arguments = Bundle().apply {} }
    }

    private val mTitles: Array<String> by lazy(HomeFragmentTitlesClosure)

    private val mFragmentContainerHelper = FragmentContainerHelper()

    override fun FragmentHomeBinding.initView() {

        tvOpenVip.setOnDebouncedClickListener {
            OpenVipActivity.launcher(context)
        }

        // With a saved condition, the dialog opens prefilled with each range converted to Int, for
        // example an age range of 18.0..30.0 becomes 18 and 30. With no saved condition it opens
        // with only the current page index.
        tvFilter.setOnDebouncedClickListener {
            filterCondition?.let {
                FilterBottomDialogFragment.newInstance(
                    vp2.currentItem,
                    it.ageRange.lower.toInt(),
                    it.ageRange.upper.toInt(),
                    it.heightRange.lower.toInt(),
                    it.heightRange.upper.toInt(),
                    it.weightRange.lower.toInt(),
                    it.weightRange.upper.toInt(),
                    it.isOnline,
                    it.isSameCity
                ).show(
                    childFragmentManager, "dialog"
                )

            } ?: run {
                FilterBottomDialogFragment.newInstance(
                    vp2.currentItem
                ).show(childFragmentManager, "dialog")
            }
        }

        initTabLayout()

        // Observing with viewLifecycleOwner removes this observer when the view is destroyed, so
        // events cannot reach a binding that no longer exists.
        LiveEventBus.get<Pair<Int, FilterCondition>>(Constant.UPDATE_FILTER).observe(viewLifecycleOwner) { pair ->

            filterCondition = pair.second
            // FragmentStateAdapter tags each page "f" plus its item id, which by default is the
            // position. This finds the page on screen, or null if it has not been created yet.
            val fragment = childFragmentManager.findFragmentByTag("f${vp2.currentItem}")

            // The page can be either child type, depending on which one the adapter created, so
            // both types are checked.
            fragment?.let {fragment ->
                if (fragment is HomeChildFragment){
                    fragment.filterList(filterCondition)
                }

                if (fragment is HomeChildVideoFragment){
                    fragment.filterList(filterCondition)
                }

            }

        }
    }

    /**
     * Replaces the notice banner and the pager with the VIP prompt.
     */
    fun showNoViewCountView() {
        mBinding.viewCount.gone()
        mBinding.viewOpenVip.visible()
        mBinding.vp2.gone()
    }

    fun resetFilterCondition() {
        filterCondition = null
    }

    override fun onResume() {
        super.onResume()
        updateMessage()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateVip()
        }
    }

    /**
     * On success, shows the banner with the HTML content and makes it open the detail screen. On
     * failure, the banner is hidden.
     */
    private fun updateMessage() {
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.get_new_note)
                .toResponse<MessageDetailData>()
                .awaitResult { data ->
                    mBinding.viewCount.visible()
                    mBinding.tvDesc.text = Html.fromHtml(data.content)

                    mBinding.viewCount.setOnDebouncedClickListener {
                        MessageDetailActivity.launcher(activity, "系统通知", data.content)
                    }
                }.onFailure {
                    mBinding.viewCount.gone()
                }
        }
    }

    /**
     * Requests the first page of the home list (px 1, size 10). The success handler decides what
     * to do with the result, and failures are ignored.
     */
    private fun updateVip() {
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.home_list)
                .add("px", 1)
                .add("pz", 10)
                .toClass<HomeData>()
                .awaitResult(HomeFragmentUpdateVipClosure1x2(this@HomeFragment))
                .onFailure { }
        }
    }

    internal fun showInviteDialog() {
        if (!showInviteDialog) {
            showInviteDialog = true
            InviteFriendsDialogFragment.newInstance().show(childFragmentManager, "invite")
        }
    }

    /**
     * Loads both requests once at setup. After that, onResume and onHiddenChanged repeat them.
     */
    override fun initRequestData() {
        super.initRequestData()
        updateMessage()
        updateVip()
    }

    private fun initTabLayout() {
        val tabLayout: MagicIndicator = mBinding.tabLayout
        val commonNavigator = CommonNavigator(context)
        // With adjust mode off, the titles keep their natural width and the strip scrolls, inside
        // 15dp of padding on each side.
        commonNavigator.isAdjustMode = false
        commonNavigator.rightPadding = dp2px(15f)
        commonNavigator.leftPadding = dp2px(15f)

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = mTitles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ScalePagerTitleView(context).apply {
                    text = mTitles[index]
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    selectedColor = ColorUtils.getColor(R.color.ffffc371)
                    normalColor = ColorUtils.getColor(R.color.white)
                    // ClickUtils counts rapid taps up to 2. Each tap before the second one calls
                    // onBeforeTriggerClick, which switches the page. The second tap calls
                    // onTriggerClick, which posts this tab's index on UPDATE_HOME.
                    setOnClickListener(object : ClickUtils.OnMultiClickListener(2) {
                        override fun onTriggerClick(v: View?) {
                            LiveEventBus.get<Int>(Constant.UPDATE_HOME).post(index)
                        }

                        override fun onBeforeTriggerClick(v: View?, count: Int) {
                            mBinding.vp2.setCurrentItem(index, true)
                        }
                    })
                }
            }

            // Returning null means no indicator is drawn under the titles; only the title colour
            // and scale mark the selected tab.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }

        mFragmentContainerHelper.attachMagicIndicator(mBinding.tabLayout)

        bindMagicIndicator(mBinding.vp2, mBinding.tabLayout)

        // The page count always matches the number of titles, so each tab index maps directly to a
        // pager position.
        mBinding.vp2.adapter = HomeViewPageAdapter(this, mTitles.size)

        mBinding.vp2.registerOnPageChangeCallback(HomeFragmentPageChangeCallback())

        // The navigator is assigned last, after the pager, its adapter and its callback are
        // already set up.
        tabLayout.navigator = commonNavigator
    }

    private inner class HomeViewPageAdapter(fragment: Fragment, val countSize: Int) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount() = countSize

        override fun createFragment(position: Int): Fragment {
            // isMale() is checked each time a page is created. If its result changes later, pages
            // that already exist keep their original type.
            return if (isMale()) {
                HomeChildVideoFragment.newInstance(position)
            } else {
                HomeChildFragment.newInstance(position)
            }
        }
    }

}
