package com.project.yaonight.community

import android.view.View
import androidx.appcompat.app.AlertDialog
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 发布按钮：选择发布图片或视频动态
 */
class CommunityFragmentInitViewClosure1x3(
    commonNavigator: CommonNavigator,
    private val fragment: CommunityFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        AlertDialog.Builder(view.context)
            .setItems(arrayOf("发布图片", "发布视频")) { _, which ->
                PublishActivity.launcher(fragment.context, which == 1)
            }
            .show()
    }
}
