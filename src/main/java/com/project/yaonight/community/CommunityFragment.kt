/*
 * Builds the community screen: a scrollable strip of three tab titles tied to a ViewPager2 whose
 * pages are CommunityChildFragment instances created by position. initView sets up a
 * CommonNavigator with scaling title views and a line indicator, and links it to the pager. It
 * also sets a page-change callback and a debounced publish button. Tapping a tab switches the
 * page, and a quick second tap posts the tab index on the UPDATE_COMMUNITY event channel.
 */
package com.project.yaonight.community

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentCommunityBinding
import com.project.yaonight.widget.ScalePagerTitleView
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.bralaro.androidbaseframemvvm.common.helper.bindMagicIndicator
import com.bralaro.androidbaseframemvvm.common.ui.BaseFragment
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class CommunityFragment : BaseFragment<FragmentCommunityBinding>() {

    /**
     * The number of titles also sets the navigator count and the pager's page count, so indexes 0
     * to 2 match across both.
     */
    private val mTitles = arrayOf(
        "推荐",
        "同城",
        "关注"
    )
    private val mFragmentContainerHelper = FragmentContainerHelper()

    override fun FragmentCommunityBinding.initView() {
        val magicIndicator = mBinding.tabLayout
        val commonNavigator = CommonNavigator(context)
        // With adjust mode off, titles keep their own widths and the strip scrolls instead of
        // splitting its width evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.rightPadding = dp2px(15f)
        commonNavigator.leftPadding = dp2px(15f)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScalePagerTitleView(context)
                simplePagerTitleView.text = mTitles[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                simplePagerTitleView.selectedColor = ColorUtils.getColor(R.color.ffffd37b)
                simplePagerTitleView.normalColor = ColorUtils.getColor(R.color.white)
                // With a trigger count of 2, the first click of a quick series moves the pager to
                // this tab with animation. The second click posts the index to UPDATE_COMMUNITY so
                // listeners can act on the tab already shown.
                simplePagerTitleView.setOnClickListener(
                    object : ClickUtils.OnMultiClickListener(2) {
                        override fun onTriggerClick(v: View?) {
                            LiveEventBus.get<Int>(Constant.UPDATE_COMMUNITY).post(index)
                        }

                        override fun onBeforeTriggerClick(v: View?, triggerCount: Int) {
                            mBinding.vp2.setCurrentItem(index, true)
                        }
                    }
                )
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.setColors(ColorUtils.getColor(R.color.ffffd37b))
                // The line spans the title text width; its height, corner radius and offset are dp
                // values converted to pixels.
                linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                linePagerIndicator.lineHeight = this@CommunityFragment.dp2px(3f).toFloat()
                linePagerIndicator.roundRadius = this@CommunityFragment.dp2px(2f).toFloat()
                linePagerIndicator.yOffset = this@CommunityFragment.dp2px(5f).toFloat()
                return linePagerIndicator
            }
        }
        mFragmentContainerHelper.attachMagicIndicator(mBinding.tabLayout)
        mBinding.vp2.bindMagicIndicator(magicIndicator)

        mBinding.vp2.adapter = CommunityViewPageAdapter(this@CommunityFragment, mTitles.size)
        mBinding.vp2.registerOnPageChangeCallback(CommunityFragmentPageChangeCallback())
        // Publish clicks are debounced and handled by CommunityFragmentPublishClosure, which
        // receives this fragment.
        mBinding.ivPublish.setOnDebouncedClickListener(
            CommunityFragmentPublishClosure(this)
        )
        // Assigning the navigator makes MagicIndicator build its title views and indicator from
        // the adapter above.
        magicIndicator.navigator = commonNavigator
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            CommunityFragment().apply {
                // The bundle is empty, so the fragment takes no parameters.
                arguments = Bundle().apply {
                }
            }
    }

    /**
     * Each tab gets a CommunityChildFragment built from its position. FragmentStateAdapter may
     * destroy and recreate these pages as they leave the screen.
     */
    private inner class CommunityViewPageAdapter(fragment: Fragment, val countSize: Int) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount() = countSize
        override fun createFragment(position: Int) = CommunityChildFragment.newInstance(position)
    }

}
