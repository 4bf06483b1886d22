/*
 * Multi-select tag dialog. It lists the tags passed to newInstance in wrapping rows and lets the
 * user toggle any number of them. On confirm it hands the chosen ids to the registered listener as
 * one comma-separated string, then dismisses. Selection state lives only in the adapter's
 * choiceList, so each redraw of a tag takes its filled or outlined look from that list.
 */
package com.project.yaonight.setting

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentCommentTagDialogBinding
import com.project.yaonight.entity.TagType
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.ui.BaseDialogFragment

/**
 * 标签多选弹窗（交友方式 / 希望对方），返回逗号拼接的 id（复用评价标签弹窗布局）
 */
class ChoiceTagDialogFragment : BaseDialogFragment<FragmentCommentTagDialogBinding>() {

    companion object {
        private const val TYPES = "types"

        @JvmStatic
        fun newInstance(types: List<TagType>) = ChoiceTagDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(TYPES, ArrayList(types))
            }
        }
    }

    /**
     * Stays null until setActionListener is called; confirming still dismisses in that case, but
     * nothing receives the ids.
     */
    private var listener: ((String) -> Unit)? = null

    private val tagAdapter = TagAdapter()

    override fun initView(view: View) {
        super.initView(view)
        mBinding.recyclerView.apply {
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW).apply {
                flexWrap = FlexWrap.WRAP
            }
            adapter = tagAdapter
        }
        tagAdapter.setList(arguments?.getParcelableArrayList<TagType>(TYPES))
        mBinding.tvSure.setOnDebouncedClickListener {
            // Ids are joined in the order they were tapped, so tapping 3 then 1 gives "3,1". With
            // nothing chosen the listener gets an empty string. Closing through ivClose never
            // calls the listener.
            listener?.invoke(tagAdapter.choiceList.joinToString(","))
            dismiss()
        }
        mBinding.ivClose.setOnDebouncedClickListener { dismiss() }
    }

    fun setActionListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    inner class TagAdapter : BaseQuickAdapter<TagType, BaseViewHolder>(R.layout.item_tag) {
        /**
         * Holds tag ids, not positions, so a selection keeps following its tag while rows are
         * rebound.
         */
        val choiceList = mutableListOf<Int>()

        override fun convert(holder: BaseViewHolder, item: TagType) {
            val tvTag = holder.getView<SuperTextView>(R.id.tv_tag)
            tvTag.text = item.name
            if (choiceList.contains(item.id)) {
                tvTag.solid = ColorUtils.getColor(R.color.ffffc371)
                tvTag.strokeWidth = 0f
            } else {
                tvTag.solid = ColorUtils.getColor(R.color.white)
                tvTag.strokeColor = ColorUtils.getColor(R.color.ff999999)
                tvTag.strokeWidth = this@ChoiceTagDialogFragment.dp2px(1f).toFloat()
            }
            tvTag.setOnDebouncedClickListener {
                // remove returns false when the id was not selected, so one tap adds the id and
                // the next removes it. Only this row is redrawn to switch between the filled and
                // outlined styles.
                if (!choiceList.remove(item.id)) choiceList.add(item.id)
                notifyItemChanged(holder.layoutPosition)
            }
        }
    }
}
