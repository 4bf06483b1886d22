/*
 * Fills an image preview builder for a tap in the detail adapter. Every data item's linkUrl
 * becomes the URL list, the holder's layout position picks the starting image, and the tapped view
 * is the animation source.
 */
package com.project.yaonight.community

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.mikaelzero.mojito.MojitoBuilder

internal class DynamicDetailActivityDynamicDetailAdapterImagePreviewClosure(
    private val adapter: DynamicDetailActivity.DynamicDetailAdapter,
    private val holder: BaseViewHolder,
    private val imageView: ImageView
) : (MojitoBuilder) -> Unit {
    override fun invoke(start: MojitoBuilder) {
        start.urls(adapter.data.map { it.linkUrl })      // 所有图片集合
        // The position is read when the builder runs, not when the closure is created.
        start.position(holder.layoutPosition)            // 当前选中位置
        start.views(imageView)                           // 动画源
    }

}
