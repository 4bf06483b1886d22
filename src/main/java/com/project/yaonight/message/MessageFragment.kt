/*
 * Builds a two-tab message screen: a MagicIndicator title strip above a ViewPager2, both sized
 * from mTitles. Clicking a title smooth-scrolls the pager to the same index, and
 * bindMagicIndicator ties the pager back to the strip. The pager adapter creates
 * RecentContactsFragment for position 0 and RemindFragment for every other position. A debounced
 * settings icon opens NoticeSettingActivity.
 */
package com.project.yaonight.message

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ColorUtils
import com.netease.nim.uikit.business.recent.RecentContactsFragment
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentMessageBinding
import com.project.yaonight.setting.NoticeSettingActivity
import com.project.yaonight.widget.ScalePagerTitleView
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.helper.bindMagicIndicator
import com.bralaro.androidbaseframemvvm.common.ui.BaseFragment
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * @Description: 消息页面
 */
class MessageFragment : BaseFragment<FragmentMessageBinding>() {

    /**
     * The tab count in both the navigator adapter and the pager adapter comes from this array, so
     * adding a title adds a page; createFragment would then return RemindFragment for it, since
     * only position 0 is handled separately.
     */
    private val mTitles = arrayOf("私聊", "通知")

    private val mFragmentContainerHelper = FragmentContainerHelper()

    /**
     * 实例化方法
     */
    companion object {
        @JvmStatic
        fun newInstance(): MessageFragment {
            return MessageFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun FragmentMessageBinding.initView() {
        val magicIndicator = mBinding.tabLayout
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adjustMode = false
        commonNavigator.rightPadding = dp2px(15.0f)
        commonNavigator.leftPadding = dp2px(15.0f)

        // The navigator asks this adapter for one title view per mTitles entry and a single shared
        // indicator.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScalePagerTitleView(context)
                simplePagerTitleView.text = mTitles[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                // Both colors resolve to R.color.text_color, so title color does not change with
                // selection; the line indicator is what marks the current tab.
                simplePagerTitleView.selectedColor = ColorUtils.getColor(R.color.text_color)
                simplePagerTitleView.normalColor = ColorUtils.getColor(R.color.text_color)
                simplePagerTitleView.setOnClickListener {
                    // Title index and pager position line up because both counts come from
                    // mTitles.size; true requests an animated scroll.
                    mBinding.vp2.setCurrentItem(index, true)
                }

                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#FF284C5B"))
                // MODE_WRAP_CONTENT sizes the line to the title's content width rather than the
                // whole tab.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                // dp2px returns whole pixels, converted to Float because the indicator's size
                // properties are floats; for example 3 dp becomes a 3-pixel-per-dp line height.
                indicator.lineHeight = dp2px(3.0f).toFloat()
                indicator.roundRadius = dp2px(2.0f).toFloat()
                indicator.yOffset = dp2px(2.0f).toFloat()
                return indicator
            }
        }

        mFragmentContainerHelper.attachMagicIndicator(mBinding.tabLayout)
        mBinding.vp2.bindMagicIndicator(mBinding.tabLayout)
        // Passing the fragment makes FragmentStateAdapter keep its pages in this fragment's child
        // FragmentManager and lifecycle, not the activity's.
        mBinding.vp2.adapter = MessageViewPageAdapter(this@MessageFragment, mTitles.size)
        mBinding.vp2.run {

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                }
            })
        }

        magicIndicator.navigator = commonNavigator

        mBinding.ivSetting.setOnDebouncedClickListener {
            // 通知设置
            NoticeSettingActivity.launcher(context)
        }
    }

    /**
     * Inner class so it sits inside MessageFragment; countSize is fixed at construction, so it
     * reflects mTitles.size at that moment.
     */
    private inner class MessageViewPageAdapter(fragment: Fragment, val countSize: Int) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return countSize
        }

        /**
         * FragmentStateAdapter calls this whenever a page needs a fresh instance, so each call
         * must build a new fragment rather than reuse one.
         */
        override fun createFragment(position: Int): Fragment {
            // 私聊
            return if (position == 0) {
                RecentContactsFragment()
            } else {
                // 通知
                RemindFragment.newInstance()
            }
        }
    }
}
