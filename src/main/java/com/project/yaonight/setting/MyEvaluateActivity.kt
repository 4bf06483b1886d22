/*
 * Shows the evaluation tags other users gave a member. The launcher passes the member id and
 * avatar URL as extras, and initView draws the avatar round-cropped above a wrapping tag grid.
 * initRequestData posts the id to user_evaluat and fills the adapter with the result. Each tag is
 * shown as its name followed by its count, and tags with a count of zero or less are left out.
 */
package com.project.yaonight.setting

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityMyEvaluateBinding
import com.project.yaonight.entity.EvaluateData
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

/**
 * @Description 我的评价：别人给我的评价标签及次数
 */
class MyEvaluateActivity : BaseActivity<ActivityMyEvaluateBinding>() {

    companion object {
        private const val MEMBER_ID = "member_id"
        private const val AVATAR = "avatar"
        fun launcher(context: Context?, memberId: Int, avatar: String) {
            context?.startActivity(Intent(context, MyEvaluateActivity::class.java).apply {
                putExtra(MEMBER_ID, memberId)
                putExtra(AVATAR, avatar)
            })
        }
    }

    /**
     * Lazy because the activity's intent cannot be read while its fields are first initialised. A
     * missing extra gives 0, and that 0 is still sent as member_id.
     */
    private val memberId by lazy { intent.getIntExtra(MEMBER_ID, 0) }

    private val evaluateAdapter = EvaluateAdapter()

    override fun ActivityMyEvaluateBinding.initView() {
        titleBar.tvTitle.text = "我的评价"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener { finish() }
        ivAvatar.load(intent.getStringExtra(AVATAR)) {
            transformations(CircleCropTransformation())
        }
        recyclerView.layoutManager = FlexboxLayoutManager(this@MyEvaluateActivity, FlexDirection.ROW).apply {
            flexWrap = FlexWrap.WRAP
        }
        recyclerView.adapter = evaluateAdapter
    }

    /**
     * On failure the error is shown and the grid stays empty; nothing retries the request.
     */
    override fun initRequestData() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.user_evaluat)
                .add("member_id", memberId)
                .toResponse<List<EvaluateData>>()
                .awaitResult { list -> evaluateAdapter.setList(list.filter { it.n > 0 }) }
                .onFailure { it.show() }
        }
    }

    /**
     * Rows are display only; no click listener is set on them.
     */
    inner class EvaluateAdapter : BaseQuickAdapter<EvaluateData, BaseViewHolder>(R.layout.item_evaluate) {
        override fun convert(holder: BaseViewHolder, item: EvaluateData) {
            holder.getView<SuperTextView>(R.id.tv_tag).text = "${item.name} ${item.n}"
        }
    }
}
