/*
 * Shows a bottom sheet where the user picks a recharge package and a payment method, then pays
 * through the WeChat or Alipay SDK. initView wires up the package grid, the pay button and two
 * method icons that set payType. initData loads the balance and the package list over RxHttp in
 * lifecycleScope. On pay, the selected package id goes to the server, and the returned parameters
 * go to a payment SDK that reports back through onCallback with this fragment as listener.
 * onCallback then uses payType to decide which result code means success and notifies the listener
 * set by setActionListener.
 */
package com.project.yaonight.wallet

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentRechargeDialogBinding
import com.project.yaonight.entity.RechargeData
import com.project.yaonight.entity.WalletInfo
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseBottomSheetFragment
import io.github.torvetec.paylib.alipay.AliPayTools
import io.github.torvetec.paylib.interfaces.OnRequestListener
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.toResponse

/**
 * 充值 BottomSheetDialogFragment
 */
class RechargeDialogFragment :
    BaseBottomSheetFragment<FragmentRechargeDialogBinding>(),
    OnRequestListener {
    // 充值支付回调
    private var sureClickListener: ((Boolean) -> Unit)? = null
    /**
     * The adapter's select index sets both the highlighted item and the package that gets paid
     * for.
     */
    internal val rechargeAdapter = RechargeAdapter()

    /**
     * 1 means WeChat and 2 means Alipay; only the two icon clicks change it, so WeChat is the
     * default.
     */
    private var payType = 1 //支付方式

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        //初始化遥币余额显示
        SpanUtils.with(mBinding.tvMoney)
            .append("剩余：")
            .append("0")
            .setForegroundColor(Color.parseColor("#FFFF5F6D"))
            .append("个遥币")
            .create()
        // Three-column grid; the decoration gets the same span count so its spacing matches the
        // columns.
        mBinding.recyclerView.run {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    this@RechargeDialogFragment.dp2px(12F),
                    this@RechargeDialogFragment.dp2px(8F)
                )
            )
            adapter = rechargeAdapter
        }
        // Debounced so a quick double tap does not start two payment requests.
        mBinding.tvSure.setOnDebouncedClickListener {
            // 套餐列表为空时无可支付项
            val rechargeData = rechargeAdapter.data.getOrNull(rechargeAdapter.select)
                ?: return@setOnDebouncedClickListener
            // Only one branch runs, because payType only ever holds 1 or 2.
            if (payType == 1) wxPay(rechargeData.id)
            if (payType == 2) aliPay(rechargeData.id)
        }
        // The two icons act as a radio pair: each one highlights itself, clears the other and sets
        // payType.
        mBinding.ivWx.setOnClickListener {
            mBinding.ivWx.setBackgroundResource(R.drawable.shape_bg_pay)
            mBinding.ivAli.setBackgroundResource(R.color.transparent)
            payType = 1
        }
        mBinding.ivAli.setOnClickListener {
            mBinding.ivAli.setBackgroundResource(R.drawable.shape_bg_pay)
            mBinding.ivWx.setBackgroundResource(R.color.transparent)
            payType = 2
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 获取遥币余额
        getWalletInfo()
        // 网络请求获取价格
        lifecycleScope.launch {
            // Posts with system=1 and hands the parsed result to a closure built around this
            // fragment; failures are shown through show().
            RxHttp.postForm(NetBaseUrlConstant.recharge_package)
                .add("system", 1)
                .toParser(RechargeDialogFragmentInitDataInvokeSuspendInlinedToResponseClosure1x1())
                .awaitResult(RechargeDialogFragmentInitDataClosure1x1(this@RechargeDialogFragment))
                .onFailure { it.show() }
        }
    }

    // 设置充值点击回调
    fun setActionListener(sureClickListener: (Boolean) -> Unit) {
        // Must be set before a payment returns, or onCallback's result is dropped by the safe
        // calls.
        this.sureClickListener = sureClickListener
    }

    /**
     * 获取钱包信息
     */
    private fun getWalletInfo() {
        // Replaces the placeholder "0" balance from initView with the server value, keeping the
        // same span styling.
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.wallet_info)
                .toResponse<WalletInfo>()
                .awaitResult {
                    SpanUtils.with(mBinding.tvMoney)
                        .append("剩余：")
                        .append(it.balance.toString())
                        .setForegroundColor(Color.parseColor("#FFFF5F6D"))
                        .append("个遥币").create()
                }.onFailure { it.show() }
        }
    }

    /**
     * Inner, so it can reach the fragment; select defaults to 0, so the first package is
     * preselected.
     */
    internal inner class RechargeAdapter(var select: Int = 0) :
        BaseQuickAdapter<RechargeData, BaseViewHolder>(R.layout.item_recharge) {
        @SuppressLint("SetTextI18n")
        override fun convert(
            holder: BaseViewHolder,
            item: RechargeData
        ) {
            holder.setText(R.id.tv_coin, "${item.t1_num}个")
            holder.setText(R.id.tv_money, "${item.rmb}元")
            // Compared against layoutPosition at bind time, so a change to select only shows once
            // items are rebound.
            if (select == holder.layoutPosition) {
                holder.itemView.setBackgroundResource(R.drawable.shape_recharge_item_select_bg)
            } else {
                holder.itemView.setBackgroundResource(R.drawable.shape_recharge_item_bg)
            }
            // Click handling goes to a closure that receives this adapter and the holder.
            val onItemClick = RechargeDialogFragmentRechargeAdapterConvertClosure(this, holder)
            holder.itemView.setOnDebouncedClickListener { onItemClick(it) }
        }
    }

    /**
     * 支付宝充值
     */
    private fun aliPay(rechargeId: Int) {
        lifecycleScope.launch {
            // The server returns a string that is passed unchanged to AliPayTools, with this
            // fragment as the result listener.
            RxHttp.postForm(NetBaseUrlConstant.star_recharge)
                .add("payType", 1)
                .add("system", 1)
                .add("packageId", rechargeId)
                .toResponse<String>()
                .awaitResult {
                    AliPayTools.aliPay(activity, it, this@RechargeDialogFragment)
                }.onFailure { it.show() }
        }
    }

    /**
     * 微信支付
     */
    private fun wxPay(rechargeId: Int) {
        // The request runs in a closure given the package id and this fragment.
        lifecycleScope.launch(block = RechargeDialogFragmentWxPayClosure(rechargeId, this))
    }

    /**
     * 支付状态回调
     */
    override fun onCallback(code: Int, msg: String?) {
        // Every result is logged before branching on payType.
        LogUtils.iTag("payResult", "code=$code,msg=$msg")
        // For WeChat, code 0 counts as success: notify true and close the sheet. Any other code
        // notifies false and toasts msg, or a default text when msg is null.
        if (payType == 1) {
            if (code == 0) {
                sureClickListener?.invoke(true)
                dismiss()
            } else {
                sureClickListener?.invoke(false)
                toast(msg ?: "支付失败")
            }
        }
        if (payType == 2) {
            // For Alipay, only code 900 counts as success, with the same notify, dismiss and toast
            // handling.
            if (code == 900) {
                sureClickListener?.invoke(true)
                dismiss()
            } else {
                sureClickListener?.invoke(false)
                toast(msg ?: "支付失败")
            }
        }
    }


    companion object {
        @JvmStatic
        fun newInstance() = RechargeDialogFragment().apply {
                // Empty arguments bundle; no parameters are passed in.
                arguments = Bundle().apply { }
            }
    }
}
