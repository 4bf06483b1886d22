/*
 * Shows a bottom sheet where the user picks one gift from a paged grid and sends it to the user
 * whose id was given to newInstance, while showing the wallet's diamond balance. initData loads
 * the balance and the gift list, splits the list into pages of eight and gives them to a banner
 * pager, which builds a four-column grid for each page. A tap passes the gift id back through a
 * callback into selectId, and sendGift posts that id with a count of 1. On success it refreshes
 * the balance and calls the listener set by setActionListener, and error code 909 opens the
 * recharge dialog, whose success also refreshes the balance.
 */
package com.project.yaonight.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentSendGiftDialogBinding
import com.project.yaonight.entity.SendGiftData
import com.project.yaonight.entity.WalletInfoData
import com.project.yaonight.wallet.RechargeDialogFragment
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.errorCode
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseBottomSheetFragment
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

/**
 * 发送礼物弹窗
 */
class SendGiftDialogFragment : BaseBottomSheetFragment<FragmentSendGiftDialogBinding>() {

    /**
     * Writes the returned gold value into tvCoin. It runs at start, after each successful send and
     * after a successful recharge, and a failure only shows the error and leaves the old text.
     */
    private fun getWalletInfo() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.wallet_info)
                .toResponse<WalletInfoData>()
                .awaitResult { data ->
                    mBinding.tvCoin.text = "${data.gold}钻石"
                }.onFailure {
                    it.show()
                }
        }
    }

    private val userId by lazy {
        // Read lazily from the arguments; if there are no arguments, the id is 0.
        arguments?.getInt(ID) ?: 0
    }
    private var bannerView: BannerViewPager<List<SendGiftData>>? = null
    /**
     * 0 means no gift is chosen, and sendGift will not post while it is 0.
     */
    private var selectId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Login_Dialog)
    }

    override fun initView(view: View) {
        // If this lookup gives null, the ?. calls in initData quietly skip setting the adapter and
        // the pages.
        bannerView = view.findViewById(R.id.banner_view_pager)
        mBinding.tvSend.setOnDebouncedClickListener { sendGift() }
        mBinding.tvRecharge.setOnDebouncedClickListener {
            showRechargeDialog()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        getWalletInfo()
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.gift_panel)
                .toResponse<List<SendGiftData>>()
                .awaitResult { data ->
                    // Eight gifts per banner page
                    val mediaInfoBeanList = data.toMutableList()
                        .chunked(8).toList()
                    // With 19 gifts, chunked gives pages of 8, 8 and 3. The callback copies each
                    // tapped id into the fragment's selectId, which sendGift reads.
                    bannerView?.setAdapter(BannerAdapter { id -> selectId = id })
                    bannerView?.create(mediaInfoBeanList)
                }.onFailure {
                    it.show()
                }
        }
    }

    private fun sendGift() {
        if (selectId == 0) {
            toast("请选择赠送的礼物")
            return
        }
        lifecycleScope.launch {
            // The response body is a message string, shown as a toast on success.
            RxHttp.postForm(NetBaseUrlConstant.send_gift)
                .add("gift_id", selectId)
                .add("uid_get", userId)
                .add("num", 1)
                .toResponse<String>()
                .awaitResult {
                    toast(it)
                    getWalletInfo()
                    sendSuccessListener?.invoke()
                }.onFailure {
                    it.show()
                    // Insufficient balance
                    if (it.errorCode == 909) {
                        // For code 909 both the error and the recharge dialog appear; any other
                        // code only shows the error.
                        showRechargeDialog()
                    }
                }
        }
    }

    private var sendSuccessListener: (() -> Unit)? = null

    fun setActionListener(sendSuccessListener: () -> Unit) {
        this.sendSuccessListener = sendSuccessListener
    }

    private fun showRechargeDialog() {
        // If the fragment has no activity, no recharge dialog is shown.
        activity?.let {
            val fragment = RechargeDialogFragment.newInstance()
            fragment.setActionListener { success ->
                if (success) {
                    getWalletInfo()
                }
            }
            fragment.show(it.supportFragmentManager, "recharge")
        }
    }

    /**
     * selectId is fixed when the adapter is built, so a page highlights the selection the banner
     * held when that page was last bound.
     */
    private inner class GiftAdapter(val selectId: Int) :
        BaseQuickAdapter<SendGiftData, com.chad.library.adapter.base.viewholder.BaseViewHolder>(R.layout.item_gift_panel) {
        override fun convert(holder: com.chad.library.adapter.base.viewholder.BaseViewHolder, item: SendGiftData) {
            val imageView = holder.getView<ImageView>(R.id.iv_gift)
            imageView.load(item.gift_img)
            holder.setText(R.id.tv_gift_name, item.gift_name)
            holder.setText(R.id.tv_coin, item.purchase_price.toString())
            if (selectId == item.id) {
                holder.itemView.setBackgroundResource(R.drawable.shape_bg_select_gift)
            } else {
                holder.itemView.setBackgroundResource(R.color.transparent)
            }
        }
    }

    private inner class BannerAdapter(val giftClick: (Int) -> Unit) :
        BaseBannerAdapter<List<SendGiftData>>() {
        /**
         * One value serves all pages, so after a rebind only the tapped gift is highlighted on any
         * page.
         */
        var selectId = 0
        override fun getLayoutId(viewType: Int) = R.layout.item_gift_panel_container
        override fun bindData(
            holder: BaseViewHolder<List<SendGiftData>>?,
            data: List<SendGiftData>?,
            position: Int,
            pageSize: Int
        ) {
            // A new GiftAdapter is made on every bind so that it picks up the current selectId.
            val adapter = GiftAdapter(selectId)
            holder?.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
                layoutManager = GridLayoutManager(context, 4)
                // Pages can be bound more than once, and without this check each bind would add
                // another spacing decoration.
                if (itemDecorationCount == 0) {
                    addItemDecoration(GridSpaceItemDecoration(4, this@SendGiftDialogFragment.dp2px(22f), 0))
                }
                this.adapter = adapter
            }
            adapter.setNewInstance(data?.toMutableList() ?: arrayListOf())
            adapter.setOnItemClickListener { _, _, i ->
                val select = adapter.data[i]
                selectId = select.id
                giftClick(selectId)
                // Rebinding the pages rebuilds their GiftAdapters with the new selectId, which
                // moves the highlight.
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        private const val ID = "id"

        @JvmStatic
        fun newInstance(id: Int): SendGiftDialogFragment {
            return SendGiftDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ID, id)
                }
            }
        }
    }
}
