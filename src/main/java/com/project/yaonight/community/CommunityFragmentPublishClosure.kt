/*
 * Click handler that shows a two-item choice dialog and then opens the publish screen, passing
 * true only when the second item is picked.
 */
package com.project.yaonight.community

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.project.yaonight.databinding.FragmentCommunityBinding

/**
 * 发布按钮：选择发布图片或视频动态（调用处在 FragmentCommunityBinding.initView 中，this 为 binding）
 */
class CommunityFragmentPublishClosure(
    private val binding: FragmentCommunityBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The dialog uses the clicked view's context, while the launch uses the context of the
        // binding root.
        AlertDialog.Builder(view.context)
            .setItems(arrayOf("发布图片", "发布视频")) { _, which ->
                PublishActivity.launcher(binding.root.context, which == 1)
            }
            .show()
    }
}
