/*
 * Hosts two withdrawal forms in one container and switches between them with two tabs. Both
 * fragments are created once, when the list is built. initView puts both into the container.
 * select shows one, hides the other and recolors the tab labels.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ColorUtils
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityWithdrawBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity

/**
 * @Description 提现：支付宝 / 银行卡
 */
class WithdrawActivity : BaseActivity<ActivityWithdrawBinding>() {

    companion object {
        fun launcher(context: Context?) {
            context?.startActivity(Intent(context, WithdrawActivity::class.java))
        }
    }

    // 可提现余额由两个页面各自请求 wallet_info 获得
    private val fragments = listOf(AliFragment.newInstance(0), CardFragment.newInstance(0))

    override fun ActivityWithdrawBinding.initView() {
        titleBar.tvTitle.text = "提现"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener { finish() }
        // replace clears the container before fragment 0 goes in, then fragment 1 is added on top.
        // From then on, switching only toggles visibility, so each form keeps what was typed in
        // it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_view, fragments[0])
            .add(R.id.fragment_container_view, fragments[1])
            .commit()
        tvAli.setOnDebouncedClickListener { select(0) }
        tvCard.setOnDebouncedClickListener { select(1) }
        select(0)
    }

    /**
     * index must be 0 or 1, since 1 - index names the other fragment. For index 1 it hides
     * fragments[0].
     */
    private fun select(index: Int) {
        supportFragmentManager.beginTransaction()
            .show(fragments[index])
            .hide(fragments[1 - index])
            .commit()
        val selected = ColorUtils.getColor(R.color.ffffc371)
        val normal = ColorUtils.getColor(R.color.white)
        mBinding.tvAli.setTextColor(if (index == 0) selected else normal)
        mBinding.tvCard.setTextColor(if (index == 1) selected else normal)
    }
}
