/*
 * Drives another user's profile screen (UserHomeActivity) as seen by a signed-in viewer: view
 * quota, follow, paid chat and WeChat, paid album, dynamics, gifts, evaluation, block, report,
 * folding and VIP chat chances. openHers() creates her account, runs her setup, then creates him,
 * runs his setup and opens her profile, so every action counts as his. The her and me fields hold
 * the two ids for checking `server` records afterwards. The dialog helper waits until a fragment
 * is resumed before returning it, so tests can click into it at once.
 */
package com.project.yaonight

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.netease.nim.uikit.api.NimUIKit
import com.project.yaonight.community.DynamicDetailActivity
import com.project.yaonight.community.UserDynamicActivity
import com.project.yaonight.dialog.CommentTagDialogFragment
import com.project.yaonight.dialog.PhotoChoiceDialogFragment
import com.project.yaonight.home.HomeChildVideoFragment
import com.project.yaonight.home.HomeFragment
import com.project.yaonight.main.MainActivity
import com.project.yaonight.main.ReportActivity
import com.project.yaonight.mine.ChatPayDialogFragment
import com.project.yaonight.mine.OtherAlbumActivity
import com.project.yaonight.mine.PreviewAlbumActivity
import com.project.yaonight.mine.SendGiftDialogFragment
import com.project.yaonight.mine.UserHomeActivity
import com.project.yaonight.mine.UserHomeChatDialogFragment
import com.project.yaonight.mine.UserHomeViewDialogFragment
import com.project.yaonight.wallet.RechargeDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ProfileJobsTest : AppTest() {

    /**
     * Both ids are set by openHers(); g03 sets them itself.
     */
    private var her = 0
    private var me = 0

    /** She (wechat wx_xm, does [hers]) and then he (does [his]), who is signed in; returns his screen of her profile. */
    private fun openHers(hers: () -> Unit = {}, his: () -> Unit = {}): UserHomeActivity {
        her = newUser(2, "小美", "wx_xm")
        hers()
        me = newUser(1, "阿强")
        his()
        return profile(her)
    }

    /**
     * Waits until the name shows, meaning the profile has loaded.
     */
    private fun profile(id: Int) = open(Intent(RuntimeEnvironment.getApplication(), UserHomeActivity::class.java).putExtra("id", id))
        .also { a -> waitUntil { (a as UserHomeActivity).mBinding.tvName.text.isNotEmpty() } } as UserHomeActivity

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent?): Activity =
        Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup().get()

    private fun <T : Fragment> UserHomeActivity.dialog(tag: String): T {
        // Returning before the dialog is resumed would let clicks land on a view that is not ready
        // yet.
        waitUntil { supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        @Suppress("UNCHECKED_CAST")
        return supportFragmentManager.findFragmentByTag(tag) as T
    }


    /**
     * first() throws if no stored user has this id.
     */
    private fun user(id: Int) = server.users.first { it.id == id }

    @Test
    fun f01_viewProfileWithViewQuota() {
        val a = openHers()
        assertEquals("上海市", a.mBinding.tvCity.text)
        // Opening her profile spends one view, and the dialog shows how many are left today.
        assertEquals("你今天还能查看4次用户信息", a.dialog<UserHomeViewDialogFragment>("dialog").mBinding.tvTitle.text)
    }

    @Test
    fun f02_follow() {
        val a = openHers()
        click(a.mBinding.ivFollow)
        waitUntil { latestToast() == "关注成功" }
        assertTrue(her in user(me).follows)
    }

    @Test
    fun f03_chatAsNonVipManPaysAndGetsWechat() {
        val a = openHers(his = { recharge() })
        click(a.mBinding.ivFemaleChat)
        val pay = a.dialog<ChatPayDialogFragment>("payChat")
        // Chatting costs 30 coins.
        assertEquals("付费查看和私聊(30遥币)", pay.mBinding.tvPay.text)
        click(pay.mBinding.tvPay)
        waitUntil { latestToast() == "微信号:wx_xm已复制到剪贴板" }
        // His balance is 30 after paying.
        assertEquals(30, user(me).coins)
    }

    @Test
    fun f04_wechatWithoutCoinsOpensRecharge() {
        val a = openHers()
        // The WeChat button is visible only after loading.
        waitUntil { a.mBinding.ivAddWx.visibility == View.VISIBLE }
        click(a.mBinding.ivAddWx)
        click(a.dialog<ChatPayDialogFragment>("payChat").mBinding.tvPay)
        // He never recharged, so paying fails and the recharge dialog must follow.
        waitUntil { latestToast() == "余额不足，请先充值" }
        a.dialog<RechargeDialogFragment>("recharge")
    }

    @Test
    fun f05_unlockPaidAlbum() {
        val a = openHers(hers = {
            api(NetBaseUrlConstant.upload_album, "fileType" to 1, "fileUrl" to """[{"linkUrl":"member/1/a.jpg","isFire":1,"scale":0,"cover":""}]""")
            api(NetBaseUrlConstant.up_album_auth, "statusPhoto" to 2)
        }, his = { recharge() })
        // The mask shows while the album is locked for him.
        waitUntil { a.albumAdapter.showMask }
        click(a.mBinding.tvAlbumMore)
        val dialog = a.dialog<UserHomeChatDialogFragment>("album")
        assertEquals("使用50遥币付费解锁", dialog.mBinding.tvAction1.text)
        click(dialog.mBinding.tvAction1)
        waitUntil { !a.albumAdapter.showMask }
        // Unlocking costs 50 coins, leaving him 10.
        assertEquals(10, user(me).coins)
    }

    @Test
    fun f06_browseAndPreviewAlbum() {
        val a = openHers(hers = {
            api(NetBaseUrlConstant.upload_album, "fileType" to 1,
                "fileUrl" to """[{"linkUrl":"member/1/a.jpg","isFire":1,"scale":0,"cover":""},{"linkUrl":"member/1/b.jpg","isFire":1,"scale":0,"cover":""}]""")
        })
        click(a.mBinding.tvAlbumMore)
        val album = open(nextStartedActivity()) as OtherAlbumActivity
        assertEquals("小美的相册", album.mBinding.titleBar.tvTitle.text)
        click(album.mBinding.recyclerView.row(1))
        val preview = nextStartedActivity()!!
        assertEquals(PreviewAlbumActivity::class.java.name, preview.component!!.className)
        // The preview opens at the row that was clicked.
        assertEquals(1, preview.getIntExtra("position", -1))
    }

    @Test
    fun f07_userDynamics() {
        val a = openHers(hers = { newDynamic("今天天气好") })
        click(a.mBinding.tvDynamicMore)
        val list = nextStartedActivity()!!
        assertEquals(UserDynamicActivity::class.java.name, list.component!!.className)
        assertEquals(her, list.getIntExtra("id", 0))
        click(a.mBinding.recyclerViewDynamic.row(0))
        val detail = nextStartedActivity()!!
        assertEquals(DynamicDetailActivity::class.java.name, detail.component!!.className)
        // The row opens the newest dynamic, the one she just posted.
        assertEquals(server.dynamics.last().id, detail.getIntExtra("dynamic_id", 0))
    }

    @Test
    fun f08_sendGift() {
        val a = openHers(his = { recharge() })
        click(a.mBinding.ivSendGift)
        val gift = a.dialog<SendGiftDialogFragment>("gift")
        // The gift dialog shows his balance once it has loaded.
        waitUntil { gift.mBinding.tvCoin.text == "60钻石" }
        click(gift.mBinding.tvSend)
        assertEquals("请选择赠送的礼物", latestToast())
        val page = (gift.mBinding.root.findViewById<View>(R.id.banner_view_pager) as android.view.ViewGroup)
        waitUntil { page.findViewById<RecyclerView>(R.id.recycler_view) != null }
        val gifts = page.findViewById<RecyclerView>(R.id.recycler_view)
        // The first gift costs 10, so the balance drops from 60 to 50.
        click(gifts.row(0)) // 玫瑰 10
        // Sending before the row shows as selected would hit the "choose a gift" check again.
        waitUntil { shadowOf(gifts.row(0).background).createdFromResId == R.drawable.shape_bg_select_gift }
        later()
        click(gift.mBinding.tvSend)
        waitUntil { gift.mBinding.tvCoin.text == "50钻石" }
        assertEquals("赠送成功", latestToast())
        waitUntil { a.mBinding.recyclerViewGift.adapter!!.itemCount == 1 }
    }

    @Test
    fun f09_evaluateWithTags() {
        val a = openHers()
        click(a.mBinding.ivComment)
        val tags = a.dialog<CommentTagDialogFragment>("comment")
        click(tags.mBinding.tvSure)
        assertEquals("请选择评价内容", latestToast())
        click(tags.mBinding.recyclerView.row(0).findViewById(R.id.tv_tag)) // 颜值高
        later()
        click(tags.mBinding.tvSure)
        waitUntil { latestToast() == "评价成功" }
        // Her evaluations, keyed by his id, hold tag 1.
        assertEquals(listOf(1), user(her).evaluations[me])
        // After one evaluation the comment button is turned off.
        waitUntil { !a.mBinding.ivComment.isEnabled }
    }

    @Test
    fun f10_blockAndUnblock() {
        val a = openHers()
        click(a.mBinding.ivMore)
        // In this menu tvContent blocks her and tvItem opens the report screen.
        click(a.dialog<PhotoChoiceDialogFragment>("report").mBinding.tvContent)
        waitUntil { latestToast() == "已拉黑" }
        assertTrue(her in user(me).blacks)
        later()
        click(a.mBinding.ivMore)
        val menu = a.dialog<PhotoChoiceDialogFragment>("report")
        // Once she is blocked, the same menu item unblocks her.
        assertEquals("取消拉黑", menu.mBinding.tvContent.text)
        click(menu.mBinding.tvContent)
        waitUntil { latestToast() == "已取消拉黑" }
        assertFalse(her in user(me).blacks)
    }

    @Test
    fun f11_reportUser() {
        val a = openHers()
        click(a.mBinding.ivMore)
        click(a.dialog<PhotoChoiceDialogFragment>("report").mBinding.tvItem)
        val report = open(nextStartedActivity()) as ReportActivity
        type(report.mBinding.editContent, "骗钱")
        click(report.mBinding.tvSure)
        waitUntil { latestToast() == "举报成功" }
        // The report is stored with him as sender, type 2, her id and the typed text.
        server.reports.last().run { assertEquals(listOf(me, 2, her, "骗钱"), listOf(from, type, memberId, content)) }
    }

    @Test
    fun f12_foldDetails() {
        val a = openHers()
        click(a.mBinding.tvFold)
        assertEquals("展开", a.mBinding.tvFold.text)
        // Folding hides the hopes section.
        assertEquals(View.GONE, a.mBinding.llHope.visibility)
        later()
        click(a.mBinding.tvFold)
        assertEquals("收起", a.mBinding.tvFold.text)
        // Unfolding shows the signature section again.
        assertEquals(View.VISIBLE, a.mBinding.llSign.visibility)
    }

    private fun vip() {
        // Recharges first, then opens VIP with pack 1.
        recharge(2)
        api(NetBaseUrlConstant.open_vip, "pack_id" to 1)
    }

    @Test
    fun g01_vipManIsOfferedADailyChance() {
        val a = openHers(his = { vip() })
        click(a.mBinding.ivFemaleChat)
        val dialog = a.dialog<UserHomeChatDialogFragment>("dialog")
        assertEquals("是否使用私聊机会！", dialog.mBinding.tvTitle.text)
        // A VIP man has 10 chat chances a day.
        assertEquals("（你今天还有10次机会）", dialog.mBinding.tvMessage.text)
    }

    @Test
    fun g01_unverifiedWomanMustVerifyFirst() {
        // The roles are reversed: she is created last, so she is signed in and views his profile.
        val man = newUser(1, "阿强")
        newUser(2, "小美", "wx_xm")
        val a = profile(man)
        click(a.mBinding.ivMaleChat)
        waitUntil { latestToast() == "你还没有进行认证！" }
        // The dialog explains that she must verify before starting a chat.
        assertEquals("认证你的真实性后，才能主动聊天", a.dialog<UserHomeChatDialogFragment>("dialog").mBinding.tvMessage.text)
    }

    @Test
    fun g02_spendDailyChanceThenChatIsOpen() {
        val a = openHers(his = { vip() })
        click(a.mBinding.ivFemaleChat)
        click(a.dialog<UserHomeChatDialogFragment>("dialog").mBinding.tvAction1)
        waitUntil { latestToast() == "使用成功" }
        // Spending a chance opens a chat with "yn" plus her id.
        assertEquals("yn$her", NimUIKit.p2pSessions.last())
        // Clearing the list lets the next check expect exactly one new session.
        NimUIKit.p2pSessions.clear()
        later()
        click(a.mBinding.ivFemaleChat) // now allowed: straight to the chat
        waitUntil { NimUIKit.p2pSessions == listOf("yn$her") }
    }

    @Test
    fun g03_payCoinsToChatFromHomeCard() {
        her = newUser(2, "小美", "wx_xm")
        me = newUser(1, "阿强")
        recharge()
        // Starts from the home screen's cards instead of her profile.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
        // "f0" is the first page's fragment; its view must exist before its cards can be read.
        waitUntil { home.childFragmentManager.findFragmentByTag("f0")?.view != null }
        val cards = home.childFragmentManager.findFragmentByTag("f0") as HomeChildVideoFragment
        // The first card's chat button opens the pay dialog in that page's child fragment manager.
        click((cards.mBinding.viewPager2.getChildAt(0) as RecyclerView).row(0).findViewById(R.id.iv_chat))
        waitUntil { cards.childFragmentManager.findFragmentByTag("payChat")?.isResumed == true }
        click((cards.childFragmentManager.findFragmentByTag("payChat") as ChatPayDialogFragment).mBinding.tvPay)
        waitUntil { NimUIKit.p2pSessions.lastOrNull() == "yn$her" }
        // As in f03, paying leaves him 30 coins.
        assertEquals(30, user(me).coins)
    }
}
