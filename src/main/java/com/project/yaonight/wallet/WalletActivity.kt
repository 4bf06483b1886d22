/*
 * Runs the wallet screen: a summary header plus a paged list of wallet records with
 * pull-to-refresh and load-more. initView wires the title bar, refresh listener, divided list, and
 * the recharge and withdraw buttons, then initRequestData loads the summary and the first page.
 * The shared page counter links onRefresh, onLoadMore and getData. Successful results go to
 * separate closure objects holding this activity, while failures are shown and, for the list, the
 * paging state is rolled back.
 */
package com.project.yaonight.wallet

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityWalletBinding
import com.project.yaonight.entity.WalletDetailItem
import com.project.yaonight.mine.WithdrawActivity
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.github.torvetec.paylib.alipay.AliPayTools
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class WalletActivity : BaseActivity<ActivityWalletBinding>(), OnRefreshLoadMoreListener {

    companion object {
        fun launcher(context: Context?) {
            context?.startActivity(Intent(context, WalletActivity::class.java))
        }
    }

    /**
     * Sent as "px". It starts at 1, onRefresh resets it, it rises before each load-more, and it
     * drops again when that request fails.
     */
    var page: Int = 1
    private val walletAdapter: WalletAdapter = WalletAdapter()

    override fun ActivityWalletBinding.initView() {
        titleBar.tvTitle.text = "钱包"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener { finish() }

        // The activity itself takes both the pull-to-refresh and the load-more callbacks.
        smartRefresh.setOnRefreshLoadMoreListener(this@WalletActivity)

        recyclerView.apply {
            // Thin translucent grey divider between rows, inset 16 dp at both ends.
            val decoration =
                    context.dividerBuilder()
                            .size(1, 1)
                            .color(Color.parseColor("#4D999999"))
                            .insets(dp2px(16f), dp2px(16f))
                            .build()
            decoration.addTo(this)
            layoutManager = LinearLayoutManager(context)
            adapter = walletAdapter
        }

        tvRecharge.setOnDebouncedClickListener {
            val dialog = RechargeDialogFragment.newInstance()
            // The summary is reloaded only when the dialog reports true; false leaves the shown
            // balance unchanged.
            dialog.setActionListener {
                if (it) {
                    getWalletInfo()
                }
            }
            dialog.show(supportFragmentManager, "recharge")
        }

        tvGet.setOnDebouncedClickListener {
            WithdrawActivity.launcher(this@WalletActivity)
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        // The two requests run as separate coroutines, so they may finish in either order.
        getWalletInfo()
        getData()
    }

    fun getWalletInfo() {

        // lifecycleScope cancels the request if the activity is destroyed first.
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.wallet_info)
                    .toParser(WalletActivityGetWalletInfoParser())
                    .awaitResult(WalletActivityGetWalletInfoSuccessClosure(this@WalletActivity))
                    .onFailure {
                        it.show()
                    }
        }
    }

    private fun getData() {
        lifecycleScope.launch {
            // Sends the current page counter as "px" and a fixed 10 as "pz".
            RxHttp.postForm(NetBaseUrlConstant.wallet_list)
                    .add("px", page)
                    .add("pz", 10)
                    .toParser(WalletActivityGetDataParser())
                    .awaitResult(WalletActivityGetDataSuccessClosure(this@WalletActivity))
                    .onFailure {
                        // Both indicators are stopped because either a refresh or a load-more may
                        // have started this request.
                        it.show()
                        mBinding.smartRefresh.finishRefresh()
                        mBinding.smartRefresh.finishLoadMore()
                        // Stepping back means the next load-more asks for the same failed page.
                        // For example, page 3 fails, returns to 2, and the next load-more asks for
                        // 3 again. Page 1 is never lowered.
                        if (page > 1) page--
                    }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Load-more is switched back on so the fresh list can page again, whatever state it was
        // left in.
        mBinding.smartRefresh.setEnableLoadMore(true)
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter advances before the request, and getData's failure branch undoes it.
        page++
        getData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the Alipay helper when the screen goes away.
        AliPayTools.detach()
    }

    /**
     * An inner class, so the copy handler and bindings can reach the activity.
     */
    private inner class WalletAdapter : BaseQuickAdapter<WalletDetailItem, BaseViewHolder>(R.layout.item_wallet) {
        override fun convert(holder: BaseViewHolder, item: WalletDetailItem) {
            holder.setText(R.id.tv_title, item.type_name)
                    .setText(R.id.tv_order, "订单号：${item.trade_no}")
                    .setText(R.id.tv_time, item.create_time)
                    .setText(R.id.tv_balance, "余额：${item.after_money}")
            // The sign is read from the server's text, not parsed as a number. For example, "+50"
            // gets the first colour, while "-20" or "50" gets the second.
            if (item.money.contains("+")) {
                holder.setTextColor(R.id.tv_money, Color.parseColor("#FFFF5F6D"))
            } else {
                holder.setTextColor(R.id.tv_money, Color.parseColor("#FF4AB1FF"))
            }
            holder.setText(R.id.tv_money, item.money)
                    .getView<View>(R.id.tv_copy).setOnDebouncedClickListener {
                        WalletActivityCopyTradeNoClosure(item)(it)
                    }
        }
    }

}
