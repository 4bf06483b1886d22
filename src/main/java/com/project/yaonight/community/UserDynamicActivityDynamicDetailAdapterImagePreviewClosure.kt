/*
 * Fills an image-preview builder with every link in the detail adapter. The preview opens at the
 * tapped holder's layout position and starts from that holder's image view.
 */
package com.project.yaonight.community

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.mikaelzero.mojito.MojitoBuilder

class UserDynamicActivityDynamicDetailAdapterImagePreviewClosure(
    private val adapter: UserDynamicActivity.DynamicDetailAdapter,
    private val holder: BaseViewHolder,
    private val imageView: ImageView
) : (MojitoBuilder) -> Unit {
    override fun invoke(start: MojitoBuilder) {
        start.urls(adapter.data.map { it.linkUrl })
        start.position(holder.layoutPosition)
        start.views(imageView)
    }
}
