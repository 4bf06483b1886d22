package com.project.yaonight.community

import androidx.viewpager2.widget.ViewPager2

// 标签已由 bindMagicIndicator 跟随翻页，这里无需处理
class CommunityFragmentPageChangeCallback : ViewPager2.OnPageChangeCallback()
