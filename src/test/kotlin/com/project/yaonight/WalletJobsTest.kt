/*
 * Robolectric tests of the coin wallet screens: buying VIP with coins or after a top-up, the
 * balance and record list, a recharge paid through Alipay after an unfinished WeChat attempt, and
 * withdrawals to Alipay or a bank card. Each test creates members and money through the shared
 * test server, opens one activity and drives its views. It then checks both the screen and the
 * server's user records, found by user().
 */
package com.project.yaonight

import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.project.yaonight.mine.AliFragment
import com.project.yaonight.mine.CardFragment
import com.project.yaonight.mine.OpenVipActivity
import com.project.yaonight.mine.WithdrawActivity
import com.project.yaonight.wallet.RechargeDialogFragment
import com.project.yaonight.wallet.WalletActivity
import io.github.torvetec.paylib.alipay.AliPayTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

class WalletJobsTest : AppTest() {

    /**
     * first() throws if no user has the id, so a wrong id fails the test at once.
     */
    private fun user(id: Int) = server.users.first { it.id == id }

    /** A woman with [amount] withdrawable from gifts a man sent her; she is logged in. */
    private fun earner(amount: Int): Int {
        val me = member("小美", 2)
        member("阿强")
        recharge()
        call(NetBaseUrlConstant.send_gift, "gift_id" to 1, "uid_get" to me, "num" to amount / 10)
        login(me)
        return me
    }

    @Test
    fun h22_openVipFromCoinsOrRecharge() {
        val me = member("阿强")
        val screen = Robolectric.buildActivity(OpenVipActivity::class.java).setup().get()
        waitUntil { screen.packageAdapter.data.size == 3 && screen.mBinding.ivSuperVip.visibility == View.VISIBLE }
        val buy = {
            later()
            click(screen.mBinding.tvOpenVip)
            val confirm = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("确认购买1个月套餐", confirm.findViewById<TextView>(android.R.id.message)!!.text)
            click(confirm.getButton(DialogInterface.BUTTON_POSITIVE))
        }
        buy()
        waitUntil { screen.supportFragmentManager.findFragmentByTag("recharge") is RechargeDialogFragment }
        // With no coins, the purchase opens the recharge dialog and shows the insufficient-balance
        // toast.
        assertEquals("余额不足，请先充值", latestToast())
        // Coins end at 0 after this purchase, so the top-up from recharge(2) equals the one-month
        // price.
        recharge(2)
        buy()
        waitUntil { latestToast() == "开通成功" && screen.mBinding.viewVip.visibility == View.VISIBLE }
        assertEquals("阿强", screen.mBinding.tvName.text)
        // The expiry text is the ISO date one month from today, as LocalDate.toString writes it.
        assertEquals(LocalDate.now().plusMonths(1).toString(), screen.mBinding.tvTime.text)
        assertEquals(0, user(me).coins)
    }

    @Test
    fun h23_walletBalanceRecordsAndCopyOrderNumber() {
        val me = member("阿强")
        recharge()
        val screen = Robolectric.buildActivity(WalletActivity::class.java).setup().get().mBinding
        // One recharge() gives a balance of 60; that single top-up is both row 0 and wallet[0].
        waitUntil { screen.tvBalance.text == "60" }
        val row = screen.recyclerView.row(0)
        val tradeNo = user(me).wallet[0].tradeNo
        assertEquals("充值", row.text(R.id.tv_title))
        assertEquals("+60", row.text(R.id.tv_money))
        assertEquals("订单号：$tradeNo", row.text(R.id.tv_order))
        // Copy puts the bare trade number on the clipboard, without the prefix the row shows.
        click(row.findViewById(R.id.tv_copy))
        assertEquals("已复制", latestToast())
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        assertEquals(tradeNo, clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun h24_rechargeNotPaidThenPaidByAlipay() {
        val me = member("阿强")
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        click(wallet.mBinding.tvRecharge)
        val dialog = wallet.supportFragmentManager.findFragmentByTag("recharge") as RechargeDialogFragment
        waitUntil { dialog.rechargeAdapter.data.size == 4 && dialog.mBinding.tvMoney.text.toString() == "剩余：0个遥币" }
        // Row 1 is the 300-coin option, picked for the Alipay payment below, which brings the
        // balance to 300.
        assertEquals("300个", dialog.mBinding.recyclerView.row(1).text(R.id.tv_coin))
        click(dialog.mBinding.tvSure) // WeChat, and the payer leaves the payment unfinished
        waitUntil { latestToast() == "支付未完成" }
        click(dialog.mBinding.ivAli)
        click(dialog.mBinding.recyclerView.row(1))
        // Both are set before the tap, so a non-null lastOrderInfo can only come from this
        // payment.
        AliPayTools.nextPaid = true
        later()
        AliPayTools.lastOrderInfo = null
        dialog.mBinding.tvSure.performClick() // not click(): its idle may already let the app hear back from Alipay
        // the provider's notice reaches the backend once the app hands Alipay the order, before the app hears back:
        // run the main looper one due task at a time until then
        val looper = shadowOf(getMainLooper())
        // Each pass runs at most one due main-looper task and stops as soon as the order info
        // appears, before the app handles Alipay's answer.
        waitUntil(step = { if (!looper.isIdle) looper.runOneTask() }) { AliPayTools.lastOrderInfo != null }
        // Sends the provider's paid notice for that order to the server while the app is still
        // waiting.
        alipayPaid(AliPayTools.lastOrderInfo!!)
        waitUntil { wallet.mBinding.tvBalance.text == "300" }
        assertTrue(dialog.isRemoving || !dialog.isAdded)
        // Exactly one paid order: the unfinished WeChat order stays unpaid.
        assertEquals(1, server.orders.values.count { it.memberId == me && it.paid })
    }

    @Test
    fun h25_withdrawToAlipay() {
        val me = earner(20)
        // the screen is made again (as on rotation): one page of each
        val screen = Robolectric.buildActivity(WithdrawActivity::class.java).setup().recreate().get()
        // single() checks that recreating leaves one AliFragment, not a restored one plus a new
        // one.
        val ali = screen.supportFragmentManager.fragments.filterIsInstance<AliFragment>().single()
        waitUntil { ali.balance == 20 }
        // 50 is above the balance of 20, and 12345678901 has eleven digits, more than any Int
        // holds; both must show the tip.
        type(ali.mBinding.editTextNumber, "50")
        assertEquals(View.VISIBLE, ali.mBinding.tvTips.visibility)
        type(ali.mBinding.editTextNumber, "12345678901")
        assertEquals(View.VISIBLE, ali.mBinding.tvTips.visibility)
        click(ali.mBinding.tvAll)
        assertEquals("20", ali.mBinding.editTextNumber.text.toString())
        type(ali.mBinding.editAccount, "xiaomei@alipay.example")
        type(ali.mBinding.editName, "王小美")
        click(ali.mBinding.tvSure)
        waitUntil { latestToast() == "提现申请已提交" }
        assertTrue(screen.isFinishing)
        // Withdrawing the whole 20 leaves earnings at 0.
        assertEquals(0, user(me).earnings)
        assertEquals("提现到支付宝", user(me).wallet[0].typeName)
    }

    @Test
    fun h26_withdrawToBankCard() {
        val me = earner(20)
        val screen = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        click(screen.mBinding.tvCard)
        val card = screen.supportFragmentManager.fragments.filterIsInstance<CardFragment>().single()
        // Withdrawing 10 of the 20 earned leaves 10 afterwards.
        type(card.mBinding.editTextNumber, "10")
        type(card.mBinding.editName, "王小美")
        type(card.mBinding.editCard, "6222020000000000")
        type(card.mBinding.editBankName, "工商银行")
        click(card.mBinding.tvSure)
        waitUntil { latestToast() == "提现申请已提交" }
        assertTrue(screen.isFinishing)
        assertEquals(10, user(me).earnings)
        assertEquals("提现到银行卡", user(me).wallet[0].typeName)
    }
}
