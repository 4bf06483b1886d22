/*
 * Runs the VIP membership screen. It shows a fixed grid of four perks and a grid of purchasable
 * packages loaded from the server, and it styles the header by the user's membership level.
 * Tapping a package moves the adapter's single `select` index. The open button reads that index,
 * asks for confirmation, then launches the purchase coroutine with the chosen package id. The
 * profile and package requests run as separate coroutines on `lifecycleScope`, so either may
 * finish first, and both are cancelled when the activity is destroyed.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityOpenVipBinding
import com.project.yaonight.entity.PersonalData
import com.project.yaonight.entity.VIpPackageData
import com.project.yaonight.entity.VipPowerData
import com.project.yaonight.wallet.RechargeDialogFragment
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import coil.load
import coil.transform.CircleCropTransformation
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

class OpenVipActivity : BaseActivity<ActivityOpenVipBinding>() {
    companion object {
        /**
         * Does nothing when `context` is null.
         */
        fun launcher(context: Context?) {
            context?.run {
                startActivity(Intent(this, OpenVipActivity::class.java))
            }
        }
    }

    /**
     * The perks list is fixed, so this adapter is filled once in `initView` and never reloaded.
     */
    private val vipAdapter = VipAdapter()
    /**
     * Holds the server-supplied packages together with the current selection index.
     */
    internal val packageAdapter = PackageAdapter()
    override fun ActivityOpenVipBinding.initView() {
        titleBar.run {
            tvTitle.text = "会员中心"
            tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
            toolBar.setNavigationIcon(R.drawable.ic_back_white)
            toolBar.setNavigationOnClickListener { finish() }
        }

        recyclerViewPower.run {
            layoutManager = GridLayoutManager(context, 4)
            // Four columns, with spacing values converted from dp to pixels for this screen's
            // density.
            addItemDecoration(GridSpaceItemDecoration(4, this@OpenVipActivity.dp2px(5f), this@OpenVipActivity.dp2px(8f)))
            adapter = vipAdapter
            vipAdapter.setNewInstance(
                mutableListOf(
                    VipPowerData(R.drawable.ic_vip1, "无限查看", "无限次查看资料"),
                    VipPowerData(R.drawable.ic_vip2, "邂逅女神", "优先邂逅合适的女神"),
                    VipPowerData(R.drawable.ic_vip3, "优先曝光", "异性首页优先推荐"),
                    VipPowerData(R.drawable.ic_vip4, "畅享邂逅", "每日邂逅次数升级为10次")
                )
            )
        }

        recyclerViewPackage.run {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridSpaceItemDecoration(3, this@OpenVipActivity.dp2px(5f), this@OpenVipActivity.dp2px(8f)))
            adapter = packageAdapter
        }

        mBinding.tvOpenVip.setOnDebouncedClickListener {
            // `select` is -1 when nothing is chosen, either because no package was marked active
            // or because the list has not loaded yet.
            if (packageAdapter.select < 0) {
                toast("请选择所需套餐")
            } else {
                // The guard above keeps the index at 0 or more, and the index always comes from a
                // position in this same data list.
                val packageData = packageAdapter.data[packageAdapter.select]
                showConfirmDialog(packageData)
            }
        }
    }


    private fun showConfirmDialog(vIpPackageData: VIpPackageData) {
        MaterialAlertDialogBuilder(this)
            .setTitle("提示")
            .setMessage("确认购买${vIpPackageData.t1}套餐")
            .setNegativeButton("取消") { dialog, which ->
                dialog?.dismiss()
            }.setPositiveButton("确认") { dialog, which ->
                openVip(vIpPackageData.id)
                // `openVip` only launches a coroutine and returns at once, so the dialog closes
                // without waiting for the purchase result.
                dialog?.dismiss()
            }.show()
    }

    override fun initRequestData() {
        // The profile request and the package request below are independent, so they can complete
        // in either order.
        getUserInfo()
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.vip_package)
                .add("system",1)
                .toResponse<List<VIpPackageData>>()
                .awaitResult {
                    // A copy is made because `setNewInstance` takes a `MutableList`.
                    val list = it.toMutableList()
                    // Preselect the first package marked active (-1 when none is)
                    packageAdapter.select = list.indexOfFirst { vIpPackageData -> vIpPackageData.active == 2 }
                    // `select` is set before the data arrives, so the first bind already draws the
                    // preselected card. For example, active values [1,2,2] give select 1.
                    packageAdapter.setNewInstance(
                        list
                    )
                }.onFailure {
                    it.show()
                }
        }
    }

    internal fun getUserInfo() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.personal_data)
                .toResponse<PersonalData>()
                .awaitResult({
                    // Only `vip == 2` counts as the super tier. Any other value, including an
                    // unknown one, takes the normal-member branch.
                    if (it.vip == 2) {
                        //超级会员
                        mBinding.viewVip.visible()
                        mBinding.ivSuperVip.gone()
                        mBinding.ivAvatar.load(it.avatar) {
                            transformations(CircleCropTransformation())
                        }
                        mBinding.tvName.text = it.nickname
                        mBinding.tvTime.text = it.vip_time
                        mBinding.ivVip.visible()
                        mBinding.ivRenew.visible()
                        // Members on the super tier see the renew button background instead of the
                        // open one.
                        mBinding.tvOpenVip.setBackgroundResource(R.drawable.ic_btn_renew_vip)
                    } else {
                        //普通成员
                        mBinding.viewVip.gone()
                        mBinding.ivSuperVip.visible()
                        mBinding.tvOpenVip.setBackgroundResource(R.drawable.ic_btn_open_vip)
                    }
                })
                .onFailure {
                    it.show()
                }
        }
    }

    private fun openVip(packageId: Int) {
        // The purchase work is a separate block that receives the package id and this activity.
        lifecycleScope.launch(block = OpenVipActivityOpenVipClosure(packageId, this))
    }

    /**
     * 显示价格弹窗
     */
    internal fun showRechargeDialog() {
        val fragment = RechargeDialogFragment.newInstance()
        // The listener is a fixed object shared by every dialog instance and does not capture this
        // activity.
        fragment.setActionListener(OpenVipActivityShowRechargeDialogClosure1x1)
        fragment.show(supportFragmentManager, "recharge")
    }


    private inner class VipAdapter :
        BaseQuickAdapter<VipPowerData, BaseViewHolder>(R.layout.item_vip_power) {
        override fun convert(holder: BaseViewHolder, item: VipPowerData) {
            holder.setImageResource(R.id.iv_vip, item.vipRes)
            holder.setText(R.id.tv_name, item.vipName)
            holder.setText(R.id.tv_desc, item.vipDesc)
        }

    }

    /**
     * `select` holds one adapter position, or -1 for no selection, and only a card tap or the load
     * callback changes it.
     */
    internal inner class PackageAdapter(var select: Int = -1) :
        BaseQuickAdapter<VIpPackageData, BaseViewHolder>(R.layout.item_layout_package) {
        override fun convert(holder: BaseViewHolder, item: VIpPackageData) {
            holder.setText(R.id.tv_title, item.title)
            // `setFontSize(24, true)` styles only the price just appended, in dp. A price of 30
            // renders as "¥ 30 /t1" with only "30" enlarged.
            SpanUtils.with(holder.getView(R.id.tv_money))
                .append("¥ ")
                .append(item.rmb.toString())
                .setFontSize(24, true)
                .append(" /" + item.t1)
                .create()
            val tvDiscount = holder.getView<TextView>(R.id.tv_discount)
            // A `t3` of "0" hides the struck-through original price. Any other value shows
            // "¥t2/t1" crossed out.
            if (item.t3 == "0") {
                tvDiscount.gone()
            } else {
                tvDiscount.visible()
                SpanUtils.with(tvDiscount)
                    .append("¥" + item.t2 + "/" + item.t1)
                    .setStrikethrough()
                    .create()
            }
            // Highlighting is recomputed on every bind, so recycled views never keep a stale
            // selected look.
            if (select == holder.adapterPosition) {
                holder.itemView.setBackgroundResource(R.drawable.shape_bg_package_select)
                holder.setVisible(R.id.iv_check, true)
            } else {
                holder.itemView.setBackgroundResource(R.drawable.shape_bg_package_normal)
                holder.setVisible(R.id.iv_check, false)
            }


            holder.itemView.setOnClickListener {
                // Tapping the card that is already selected causes no redraw.
                if (holder.adapterPosition == select) {
                    return@setOnClickListener
                }
                val preSelect = select
                select = holder.adapterPosition
                // Both the old and new positions are refreshed. Going from select 2 to a tap on 0
                // rebinds item 2 as normal and item 0 as selected.
                notifyItemChanged(preSelect)
                notifyItemChanged(select)
            }
        }

        /**
         * Returns the selected package's id, or -1 when nothing is selected.
         */
        fun getVipId(): Int {
            return if (select > -1) {
               data[select].id
            } else {
                -1
            }
        }
    }
}
