package com.project.yaonight

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.DAY_VIEWS
import backend.FEMALE
import backend.MALE
import backend.age
import backend.url
import backend.user
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.netease.nim.uikit.api.NimUIKit
import com.project.yaonight.dialog.FilterBottomDialogFragment
import com.project.yaonight.dialog.InviteFriendsDialogFragment
import com.project.yaonight.dialog.OpenVipDialogFragment
import com.project.yaonight.home.HomeChildFragment
import com.project.yaonight.home.HomeChildVideoFragment
import com.project.yaonight.home.HomeFragment
import com.project.yaonight.main.MainActivity
import com.project.yaonight.message.MessageDetailActivity
import com.project.yaonight.mine.OpenVipActivity
import com.project.yaonight.mine.UserHomeActivity
import com.project.yaonight.mine.UserHomeChatDialogFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rxhttp.RxHttp
import rxhttp.toResponse
import java.time.Duration

class HomeJobsTest : AppTest() {

    /** A member whose profile is complete (A08 through the API); [keep] leaves them signed in (SP token and sex). */
    private fun member(sex: Int, name: String, birthday: String = "2000-01-01", video: String = "", keep: Boolean = false): Int {
        val before = SpUtils.getString("token")
        val token = signIn(sex = sex)
        val nim = onMain {
            RxHttp.patchForm(NetBaseUrlConstant.improve).add("nickname", name).add("birthday", birthday).add("adcode", "440300")
                .add("wechat", "wx$name").add("backvideo", video).toResponse<Map<String, String>>().await()
        }
        if (!keep) SpUtils.put("token", before)
        else listOf("sex" to sex, "nimAccid" to nim["nim_accid"], "nimToken" to nim["nim_token"]).forEach { (k, v) -> SpUtils.put(k, v) }
        return server.tokens[token]!!
    }

    /** Buys a month of VIP as the signed-in member: recharge (the payment provider's notify) and open_vip. */
    private fun vip() = onMain {
        val order = RxHttp.postForm(NetBaseUrlConstant.star_recharge).add("payType", 1).add("system", 1).add("packageId", 2)
            .toResponse<String>().await()
        RxHttp.postForm("/api/recharge/notify").add("out_trade_no", order.substringAfter("out_trade_no=").substringBefore('&'))
            .toResponse<String>().await()
        RxHttp.postForm(NetBaseUrlConstant.open_vip).add("pack_id", 1).toResponse<String>().await()
    }

    /** Opens other members' profiles through the API (each uses up a free view). */
    private fun look(ids: List<Int>) = ids.forEach { id ->
        onMain { RxHttp.postForm(NetBaseUrlConstant.user_home).add("member_id", id).toResponse<Any>().await() }
    }

    /** Waits as [waitUntil] does, letting the clock run too (layout, animations, delayed posts). */
    private fun until(done: () -> Boolean) = waitUntil { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    private fun openHome(): HomeFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
    }

    /** The list of the first tab ("同城"): image cards for women, video cards for men. */
    private inline fun <reified T> HomeFragment.child(): T {
        until { childFragmentManager.findFragmentByTag("f0") != null }
        return childFragmentManager.findFragmentByTag("f0") as T
    }

    private fun ViewPager2.card(position: Int): View {
        val list = getChildAt(0) as RecyclerView
        until { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private inline fun <reified T> Fragment.dialog(): T? = childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.withText(text) }

    @Test
    fun c01_browseImageCards() {
        val men = (0..10).map { member(MALE, "c01男$it", "199${it % 10}-06-01") }
        member(FEMALE, "c01女", keep = true)
        val child = openHome().child<HomeChildFragment>()
        fun cards() = child.homeChildAdapter.data
        until { cards().size == 10 }
        val card = child.mBinding.viewPager2.card(0)
        assertEquals("c01男10", card.text(R.id.tv_name))
        assertEquals("${server.user(men[10])!!.age}岁", card.text(R.id.tv_age))
        assertEquals("深圳市", card.text(R.id.tv_city))
        assertEquals("在线", card.text(R.id.tv_online))
        // 上拉加载到最后一页
        val bar = child.mBinding.smartRefresh
        while (run { until { bar.state == RefreshState.None }; bar.autoLoadMore() }) {
            val n = cards().size
            until { cards().size > n }
        }
        assertEquals(server.users.count { it.sex == MALE && it.nickname.isNotEmpty() }, cards().size)
        // 下拉刷新回到第一页，新来的人在最前
        member(MALE, "c01新")
        bar.autoRefresh()
        until { cards().size == 10 && cards()[0].nickname == "c01新" }
    }

    @Test
    fun c02_browseVideoCards() {
        val video = "member/c02/show.mp4"
        val her = member(FEMALE, "c02女", video = video)
        member(MALE, "c02男", keep = true)
        val child = openHome().child<HomeChildVideoFragment>()
        val cards = child.homeChildVideoAdapter.data
        until { cards.isNotEmpty() }
        // 上下滑到她的卡片，1 秒后播放她的视频
        val at = cards.indexOfFirst { it.member_id == her }
        child.mBinding.viewPager2.currentItem = at
        until { GSYVideoManager.current?.url == server.url(video) }
        val card = child.mBinding.viewPager2.card(at)
        assertEquals("c02女", card.text(R.id.tv_name))
        assertEquals("今日免费浏览信息剩余${DAY_VIEWS}次", card.text(R.id.tv_view_count))
    }

    @Test
    fun c03_filterByAge() {
        val young = member(FEMALE, "c03甲", "2004-03-01")
        val old = member(FEMALE, "c03乙", "1986-03-01")
        member(MALE, "c03男", keep = true)
        vip()
        val home = openHome()
        val child = home.child<HomeChildVideoFragment>()
        until { child.homeChildVideoAdapter.data.any { it.member_id == old } }
        click(home.mBinding.tvFilter)
        val filter = home.dialog<FilterBottomDialogFragment>()!!
        filter.mBinding.seekBarAge.setProgress(20f, 30f)
        click(filter.mBinding.tvSure)
        until { child.homeChildVideoAdapter.data.none { it.member_id == old } && child.mBinding.smartRefresh.state == RefreshState.None }
        val cards = child.homeChildVideoAdapter.data
        assertTrue(cards.any { it.member_id == young } && cards.all { it.age in 20..30 })
    }

    @Test
    fun c03_filterNeedsVip() {
        member(FEMALE, "c03丙")
        member(MALE, "c03非会员", keep = true)
        val home = openHome()
        val child = home.child<HomeChildVideoFragment>()
        until { child.homeChildVideoAdapter.data.isNotEmpty() }
        click(home.mBinding.tvFilter)
        click(home.dialog<FilterBottomDialogFragment>()!!.mBinding.tvSure)
        until { child.dialog<UserHomeChatDialogFragment>() != null }
        val dialog = child.dialog<UserHomeChatDialogFragment>()!!
        assertEquals("使用筛选功能需要升级vip会员，您目前还不是，需要马上升级吗？", dialog.mBinding.tvTitle.text)
        click(dialog.mBinding.tvAction1)
        assertEquals(OpenVipActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun c04_doubleTapTabRefreshes() {
        member(MALE, "c04男")
        member(FEMALE, "c04女", keep = true)
        val home = openHome()
        val child = home.child<HomeChildFragment>()
        until { child.homeChildAdapter.data.isNotEmpty() }
        member(MALE, "c04新")
        val tab = home.mBinding.tabLayout.withText("同城")!!
        click(tab)
        click(tab)
        until { child.homeChildAdapter.data.firstOrNull()?.nickname == "c04新" }
    }

    @Test
    fun c05_followFromCard() {
        val him = member(MALE, "c05男")
        val me = member(FEMALE, "c05女", keep = true)
        val child = openHome().child<HomeChildFragment>()
        until { child.homeChildAdapter.data.isNotEmpty() }
        val at = child.homeChildAdapter.data.indexOfFirst { it.member_id == him }
        child.mBinding.viewPager2.currentItem = at
        fun like() = child.mBinding.viewPager2.card(at).findViewById<ImageView>(R.id.iv_like)
        click(like())
        until { shadowOf(like().drawable).createdFromResId == R.drawable.ic_follow_select }
        assertEquals("关注成功", latestToast())
        assertTrue(him in server.user(me)!!.follows)
        click(like())
        until { shadowOf(like().drawable).createdFromResId == R.drawable.ic_follow_normal }
        assertEquals("已取消关注", latestToast())
        assertTrue(him !in server.user(me)!!.follows)
    }

    @Test
    fun c06_chatFromCard() {
        val her = member(FEMALE, "c06女")
        val me = member(MALE, "c06男", keep = true)
        vip()
        val child = openHome().child<HomeChildVideoFragment>()
        until { child.homeChildVideoAdapter.data.any { it.member_id == her } }
        val at = child.homeChildVideoAdapter.data.indexOfFirst { it.member_id == her }
        child.mBinding.viewPager2.currentItem = at
        click(child.mBinding.viewPager2.card(at).findViewById(R.id.iv_chat))
        until { child.dialog<UserHomeChatDialogFragment>() != null }
        val dialog = child.dialog<UserHomeChatDialogFragment>()!!
        assertEquals("（你今天还有10次机会）", dialog.mBinding.tvMessage.text)
        click(dialog.mBinding.tvAction1)
        until { NimUIKit.p2pSessions.lastOrNull() == server.user(her)!!.nimAccid }
        assertEquals("使用成功", latestToast())
        assertTrue(me to her in server.chats)
    }

    @Test
    fun c07_openProfileFromCard() {
        val him = member(MALE, "c07男")
        member(FEMALE, "c07女", keep = true)
        val child = openHome().child<HomeChildFragment>()
        until { child.homeChildAdapter.data.isNotEmpty() }
        val at = child.homeChildAdapter.data.indexOfFirst { it.member_id == him }
        child.mBinding.viewPager2.currentItem = at
        click(child.mBinding.viewPager2.card(at))
        val intent = nextStartedActivity()!!
        assertEquals(UserHomeActivity::class.java.name, intent.component!!.className)
        assertEquals(him, intent.getIntExtra("id", 0))
    }

    @Test
    fun c08_freeViewsRunOut() {
        member(MALE, "c08男", keep = true)
        val seen = (1 until DAY_VIEWS).map { member(FEMALE, "c08看$it") }
        val her = member(FEMALE, "c08女")
        look(seen)
        val home = openHome()
        val child = home.child<HomeChildVideoFragment>()
        until { child.homeChildVideoAdapter.data.any { it.member_id == her } }
        val at = child.homeChildVideoAdapter.data.indexOfFirst { it.member_id == her }
        child.mBinding.viewPager2.currentItem = at
        val card = child.mBinding.viewPager2.card(at)
        assertEquals("今日免费浏览信息剩余1次", card.text(R.id.tv_view_count))
        // 看完最后一次，回到首页只剩开通会员
        click(card.findViewById(R.id.iv_click))
        Robolectric.buildActivity(UserHomeActivity::class.java, nextStartedActivity()).setup()
        until { home.mBinding.viewOpenVip.isVisible }
        assertFalse(home.mBinding.vp2.isVisible)
    }

    @Test
    fun c09_systemNoteBanner() {
        val me = member(MALE, "c09男", keep = true)
        vip()
        val home = openHome()
        until { home.mBinding.viewCount.isVisible }
        val note = server.user(me)!!.messages.first { it.type == 500 }.content
        assertEquals(note, home.mBinding.tvDesc.text.toString())
        click(home.mBinding.viewCount)
        val intent = nextStartedActivity()!!
        assertEquals(MessageDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("系统通知" to note, intent.getStringExtra("title") to intent.getStringExtra("content"))
    }

    @Test
    fun c10_openVipReminderOnceADay() {
        member(MALE, "c10男", keep = true)
        val home = openHome()
        until { home.dialog<OpenVipDialogFragment>() != null }
        click(home.dialog<OpenVipDialogFragment>()!!.mBinding.ivClose)
        until { home.dialog<InviteFriendsDialogFragment>() != null }
        // 同一天再进首页：不再弹开通会员，只邀请好友
        val again = openHome()
        until { again.dialog<InviteFriendsDialogFragment>() != null }
        assertNull(again.dialog<OpenVipDialogFragment>())
    }

    @Test
    fun c11_openVipFromHome() {
        member(MALE, "c11男", keep = true)
        look((1..DAY_VIEWS).map { member(FEMALE, "c11看$it") })
        val home = openHome()
        until { home.mBinding.viewOpenVip.isVisible }
        click(home.mBinding.tvOpenVip)
        assertEquals(OpenVipActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }
}
