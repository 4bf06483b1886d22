/*
 * Shows a paged list of past visitors from the my_visitor endpoint, with pull-to-refresh and
 * load-more sharing one page counter. Refresh resets the counter to 1 and replaces the list.
 * Load-more raises the counter and appends, and a failed load-more steps it back. Clearing history
 * calls clear_visitor and, on success, reloads the first page. Tapping a row opens that visitor's
 * home screen.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityHistoryCallerBinding
import com.project.yaonight.entity.HistoryCallerData
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

/**
 * @describe: 历史访客
 */
class HistoryCallerActivity : BaseActivity<ActivityHistoryCallerBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * 适配器
     */
    private val historyAdapter = HistoryAdapter()

    /**
     * Keeps the base status bar setup, then switches the status bar to light mode to suit the
     * light title bar.
     */
    override fun setStatusBar() {
        super.setStatusBar()
        BarUtils.setStatusBarLightMode(this, true)
    }

    companion object {
        /**
         * A null context makes this call do nothing.
         */
        fun launcher(context: Context?) {
            context?.let {
                context.startActivity(Intent(it, HistoryCallerActivity::class.java))
            }
        }
    }

    override fun ActivityHistoryCallerBinding.initView() {
        tvTitle.text = "历史访客"
        toolBar.setNavigationIcon(R.drawable.ic_back_black)
        toolBar.setNavigationOnClickListener { finish() }
        tvRight.setOnDebouncedClickListener {
            clearHistory()
        }
        // This activity is both the refresh and the load-more listener, so both gestures end in
        // initRequestData through onRefresh and onLoadMore below.
        smartRefresh.setOnRefreshLoadMoreListener(this@HistoryCallerActivity)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            context.dividerBuilder()
                .size(1, 1)
                .insets(dp2px(78f), dp2px(16f))
                .build()
                .addTo(this)
            setHasFixedSize(true)
            adapter = historyAdapter
        }
        // Looks up the uid at the clicked position in the adapter's current data, so it always
        // matches what is on screen.
        historyAdapter.setOnItemClickListener { _, _, position ->
            val uid = historyAdapter.data[position].uid
            UserHomeActivity.launcher(this@HistoryCallerActivity, uid, 0)
        }
    }

    /**
     * Sends the current page counter with a fixed size of 10. Whether the result replaces or
     * extends the list depends only on whether page is 1, so callers must set page before calling.
     */
    override fun initRequestData() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.my_visitor)
                .add("px", page)
                .add("pz", 10)
                .toResponse<MutableList<HistoryCallerData>?>()
                .awaitResult {
                    // First page: stop the refresh spinner and replace the list. A null body
                    // becomes an empty list, which blanks the screen, as after clearing history.
                    if (page == 1) {
                        mBinding.smartRefresh.finishRefresh()
                        historyAdapter.setList(it ?: arrayListOf())
                    } else {
                        // Later pages are appended to the rows already shown.
                        mBinding.smartRefresh.finishLoadMore()
                        historyAdapter.addData(it ?: arrayListOf())
                    }
                }
                .onFailure {
                    it.show()
                    if (page == 1) {
                        mBinding.smartRefresh.finishRefresh()
                    } else {
                        mBinding.smartRefresh.finishLoadMore()
                        // Undo the increment from onLoadMore so the same page is requested again.
                        // For example, failing on page 3 leaves page at 2, and the next load-more
                        // asks for page 3 again. A failed first page needs no rollback because
                        // page stays 1.
                        page--
                    }
                }
        }
    }

    /**
     * Shared counter, read by initRequestData and changed by onRefresh, onLoadMore, clearHistory
     * and the failure path.
     */
    private var page = 1//当前页
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Turns load-more back on before the first page is fetched again.
        mBinding.smartRefresh.setEnableLoadMore(true)
        initRequestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advance before the request; the failure path in initRequestData steps it back.
        page++
        initRequestData()
    }

    private fun clearHistory() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.clear_visitor)
                .toResponse<Any>()
                .awaitResult {
                    // Reset to the first page so the reload replaces the list instead of appending
                    // to it.
                    page = 1
                    initRequestData()
                }
                .onFailure {
                    it.show()
                }
        }
    }

    inner class HistoryAdapter : BaseQuickAdapter<HistoryCallerData, BaseViewHolder>(
        R.layout.item_history_caller
    ) {
        override fun convert(holder: BaseViewHolder, item: HistoryCallerData) {
            holder.getView<ImageView>(R.id.iv_avatar)
                .load(item.avatar) {
                    transformations(CircleCropTransformation())
                }
            holder.setText(R.id.tv_name, item.nickname)
            // Only an is_online value of 2 counts as online; any other value shows the offline
            // label.
            holder.setText(R.id.tv_online, " · ${if (item.is_online == 2) "在线" else "不在线"}")
            // Any sex value other than Constant.MALE gets the female icon.
            holder.setImageResource(
                R.id.iv_sex,
                if (item.sex == Constant.MALE) R.drawable.ic_male_blue else R.drawable.ic_female_red
            )
            holder.setText(R.id.tv_time, "访问时间:${item.atime}")
        }
    }
}
