/*
 * Fills an image preview builder for a grid tap. All grid items' linkUrls form the URL list, the
 * given position selects the starting image, and the tapped view is the animation source.
 */
package com.project.yaonight.community

import android.widget.ImageView

import net.mikaelzero.mojito.MojitoBuilder

internal class DynamicDetailActivityNineGridAdapterImagePreviewClosure(
    private val adapter: DynamicDetailActivity.NineGridAdapter,
    private val position: Int,
    private val imageView: ImageView
) : (MojitoBuilder) -> Unit {
    override fun invoke(start: MojitoBuilder) {
        start.urls(adapter.items.map { it.linkUrl })     // 所有图片集合
        // This position is fixed when the closure is constructed.
        start.position(position)                         // 当前选中位置
        start.views(imageView)                           // 动画源
    }

}
