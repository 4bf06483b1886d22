/*
 * Grid spacing that splits initialSpanWidth of horizontal gap across the columns and puts
 * spanWidth above every row except the first.
 */
package com.project.yaonight.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：initialSpanWidth 为列间距，spanWidth 为行间距（首行上方与两侧不留白）
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val initialSpanWidth: Int,
    private val spanWidth: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        // For example, with 3 columns and 30 px, left/right are 0/20, 10/10 and 20/0. Each gap
        // between cells then totals 30, and every cell gives up 20.
        outRect.left = column * initialSpanWidth / spanCount
        outRect.right = initialSpanWidth - (column + 1) * initialSpanWidth / spanCount
        if (position >= spanCount) outRect.top = spanWidth
    }
}
