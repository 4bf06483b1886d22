/*
 * Shows a dialog of tags loaded from the server for one member and hands the chosen tag ids back
 * to the caller. newInstance stores the member id in the arguments, and initData posts it and
 * fills FlexAdapter with the returned list, or shows the failure. Tapping a tag toggles its
 * type_id in the adapter's commentList and redraws that item. The confirm button passes
 * commentList to the listener from setActionListener and closes the dialog, but only once at least
 * one tag is selected.
 */
package com.project.yaonight.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentCommentTagDialogBinding
import com.project.yaonight.entity.EvaluateData
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseDialogFragment
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

class CommentTagDialogFragment : BaseDialogFragment<FragmentCommentTagDialogBinding>() {

    /**
     * If no listener was set, confirming still dismisses the dialog without reporting the
     * selection.
     */
    private var sureClickListener: ((commentList: MutableList<Int>) -> Unit)? = null
    val flexAdapter = FlexAdapter()
    /**
     * Falls back to 0 when the arguments are null or the key is absent.
     */
    private val userid: Int by lazy {
        arguments?.getInt(ID, 0) ?: 0
    }

    companion object {
        private const val ID = "id"
        @JvmStatic
        fun newInstance(id: Int) = CommentTagDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(ID, id)
            }
        }
    }

    override fun initView(view: View) {
        mBinding.recyclerView.apply {
            // ROW direction with WRAP lays tags out left to right and starts a new line when a row
            // is full.
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW).apply {
                flexWrap = FlexWrap.WRAP
            }
            adapter = flexAdapter
        }
        mBinding.tvSure.setOnDebouncedClickListener {
            comment()
        }
        mBinding.ivClose.setOnDebouncedClickListener {
            dismiss()
        }
    }


    /**
     * The listener receives the adapter's own commentList object.
     */
    fun setActionListener(sureClickListener: ((commentList: MutableList<Int>) -> Unit)) {
        this.sureClickListener = sureClickListener
    }


    private fun comment() {
        flexAdapter.commentList.apply {
            // An empty selection shows a toast and returns before dismiss, so the dialog stays
            // open.
            if (this.isEmpty()){
                toast("请选择评价内容")
                return
            }
            sureClickListener?.invoke(this)
        }
        dismiss()
    }



    inner class FlexAdapter : BaseQuickAdapter<EvaluateData, BaseViewHolder>(R.layout.item_tag) {
        /**
         * Holds the type_id of each selected tag, and the contains check before add keeps each id
         * in it at most once.
         */
        val commentList = mutableListOf<Int>()

        override fun convert(holder: BaseViewHolder, item: EvaluateData) {
            val tvTag = holder.getView<SuperTextView>(R.id.tv_tag)
            tvTag.text = item.name
            // Both branches set strokeWidth, so a recycled view never keeps the previous item's
            // border.
            if (commentList.contains(item.type_id)) {
                tvTag.solid = ColorUtils.getColor(R.color.ffffc371)
                tvTag.strokeWidth = 0f
            } else {
                tvTag.solid = ColorUtils.getColor(R.color.white)
                tvTag.strokeColor = ColorUtils.getColor(R.color.ff999999)
                tvTag.strokeWidth = this@CommentTagDialogFragment.dp2px(1f).toFloat()
            }
            tvTag.setOnDebouncedClickListener {
                // Toggle the tag's selection and redraw this item
                if (commentList.contains(item.type_id)) {
                    commentList.remove(item.type_id)
                } else {
                    commentList.add(item.type_id)
                }
                // Rebinding the item runs convert again, which restyles the tag from the updated
                // commentList.
                notifyItemChanged(holder.layoutPosition)
            }
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Tied to the view lifecycle, so the request is cancelled when the dialog's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.user_evaluat)
                .add("member_id", userid)
                .toResponse<List<EvaluateData>>()
                .awaitResult {
                    // setList replaces the shown tags, but commentList is not cleared, so earlier
                    // selections stay selected.
                    flexAdapter.setList(it)
                }
                .onFailure {
                    it.show()
                }
        }
    }
}
