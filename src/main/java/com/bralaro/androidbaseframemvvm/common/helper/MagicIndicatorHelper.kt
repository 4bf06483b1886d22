/*
 * Forwards ViewPager2 scroll, selection and scroll-state events to a MagicIndicator so that it
 * follows paging; the top-level function gives Java a two-argument form.
 */
package com.bralaro.androidbaseframemvvm.common.helper

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/** ViewPager2 的翻页回调驱动 MagicIndicator */
fun ViewPager2.bindMagicIndicator(indicator: MagicIndicator) =
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

        override fun onPageSelected(position: Int) = indicator.onPageSelected(position)

        override fun onPageScrollStateChanged(state: Int) = indicator.onPageScrollStateChanged(state)
    })

@JvmName("bindMagicIndicatorTo")
fun bindMagicIndicator(viewPager: ViewPager2, indicator: MagicIndicator) = viewPager.bindMagicIndicator(indicator)
