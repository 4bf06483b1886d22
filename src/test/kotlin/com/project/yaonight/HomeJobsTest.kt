/*
 * Drives the home screen end to end under Robolectric against the `server` object that the base
 * class provides. Helpers create members through the API and sign them in. Each test then builds
 * MainActivity, takes its HomeFragment and the fragment's first child page, and reads cards out of
 * the ViewPager2. Tests first seed server state (members, VIP, views already used), then open
 * home, poll with `until` while the list loads, act with `click`, and check both the rendered text
 * and the server's records. Seeding and login come before `openHome`, so the first load sees them.
 */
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
import java.time.Duration

class HomeJobsTest : AppTest() {

    /** A member who completed the profile (A08) through the API, left signed in; returns the id. */
    private fun person(sex: Int, name: String, birthday: String = "2000-01-01", video: String = ""): Int {
        // signIn gives a token, and the id comes from the server's token map; `!!` fails the test
        // at once if the server recorded no id for it.
        val id = server.tokens[signIn(sex = sex)]!!
        // The wechat id is built from the name, so each member's is distinct. The birthday sets
        // the age that cards show and that the age filter matches. An empty backvideo is sent
        // unless a path is given, which lets c02 single out her video.
        call(NetBaseUrlConstant.improve, "nickname" to name, "birthday" to birthday, "adcode" to "440300", "wechat" to "wx$name", "backvideo" to video)
        return id
    }

    /** The signed-in member buys a month of VIP with recharged coins. */
    private fun vip() {
        // Order matters: coins are topped up first, then pack 1 is bought with them.
        recharge(2)
        call(NetBaseUrlConstant.open_vip, "pack_id" to 1)
    }

    /** Opens other members' profiles through the API (each uses up a free view). */
    private fun look(ids: List<Int>) = ids.forEach { id ->
        call(NetBaseUrlConstant.user_home, "member_id" to id)
    }

    /** Waits as [waitUntil] does, letting the clock run too (layout, animations, delayed posts). */
    private fun until(done: () -> Boolean) = waitUntil { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /**
     * Each call builds a new MainActivity through its full lifecycle, which lets c10 enter home a
     * second time. The cast fails the test if the tag is missing or holds another type.
     */
    private fun openHome(): HomeFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
    }

    /** The list of the first tab ("同城"): image cards for women, video cards for men. */
    private inline fun <reified T> HomeFragment.child(): T {
        // Child pages appear asynchronously under ViewPager2's fragment tags ("f" plus the item
        // id), so the lookup is polled before the cast. T is the image or the video page,
        // whichever the viewer's sex should get.
        until { childFragmentManager.findFragmentByTag("f0") != null }
        return childFragmentManager.findFragmentByTag("f0") as T
    }

    /**
     * ViewPager2 keeps its pages in a RecyclerView that is its first child, so `row(position)`
     * reads the card at that adapter position.
     */
    private fun ViewPager2.card(position: Int) = (getChildAt(0) as RecyclerView).row(position)

    /**
     * Gives the first child fragment of type T, or null when none is attached; dialogs shown on
     * that fragment's childFragmentManager are found this way.
     */
    private inline fun <reified T> Fragment.dialog(): T? = childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * Depth-first search for the first TextView whose text matches exactly. A view that is neither
     * a match nor a group ends its branch with null.
     */
    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.withText(text) }

    @Test
    fun c01_browseImageCards() {
        // Eleven men (0..10) fill a first page of ten and leave a second page to load. Birth years
        // cycle on the last digit, so ages vary.
        val men = (0..10).map { person(MALE, "c01男$it", "199${it % 10}-06-01") }
        val me = person(FEMALE, "c01女").also { login(it) }
        // The last man created (c01男10) is expected on card 0, so the newest members lead the
        // list.
        val child = openHome().child<HomeChildFragment>()
        fun cards() = child.homeChildAdapter.data
        until { cards().size == 10 }
        val card = child.mBinding.viewPager2.card(0)
        assertEquals("c01男10", card.text(R.id.tv_name))
        // The expected age comes from the server's own age for him, so the check does not depend
        // on today's date.
        assertEquals("${server.user(men[10])!!.age}岁", card.text(R.id.tv_age))
        assertEquals("深圳市", card.text(R.id.tv_city))
        assertEquals("在线", card.text(R.id.tv_online))
        // 上拉加载到最后一页
        val bar = child.mBinding.smartRefresh
        // Each pass waits for the bar to settle, then asks for more. autoLoadMore returns false
        // once loading can no longer start, which ends the loop. Every request it does start must
        // grow the list, or `until` times out.
        while (run { until { bar.state == RefreshState.None }; bar.autoLoadMore() }) {
            val n = cards().size
            until { cards().size > n }
        }
        // Counts every named man on the server, so the check holds whatever else was seeded.
        assertEquals(server.users.count { it.sex == MALE && it.nickname.isNotEmpty() }, cards().size)
        // 下拉刷新回到第一页，新来的人在最前
        person(MALE, "c01新")
        // person() left the new man signed in, so the viewer logs in again before the refresh.
        login(me)
        bar.autoRefresh()
        // The refresh must reset to a single page of ten with the newest member on top.
        until { cards().size == 10 && cards()[0].nickname == "c01新" }
    }

    @Test
    fun c02_browseVideoCards() {
        // A relative object path; the player is expected to get the full URL that `server.url`
        // builds from it.
        val video = "member/c02/show.mp4"
        // Ten other women fill the first page, so a second page exists for the retry below.
        repeat(10) { person(FEMALE, "c02路人$it") }
        val her = person(FEMALE, "c02女", video = video)
        // A male viewer gets the video page, hence HomeChildVideoFragment.
        login(person(MALE, "c02男"))
        val child = openHome().child<HomeChildVideoFragment>()
        val cards = child.homeChildVideoAdapter.data
        until { cards.isNotEmpty() }
        // 上下滑到她的卡片，1 秒后播放她的视频
        val at = cards.indexOfFirst { it.member_id == her }
        child.mBinding.viewPager2.currentItem = at
        // Playback starts after a delay, so the clock is advanced until the global player's
        // current URL matches hers.
        until { GSYVideoManager.current?.url == server.url(video) }
        val card = child.mBinding.viewPager2.card(at)
        assertEquals("c02女", card.text(R.id.tv_name))
        // No profile has been viewed yet, so the counter shows the full daily allowance.
        assertEquals("今日免费浏览信息剩余${DAY_VIEWS}次", card.text(R.id.tv_view_count))
        // 上拉加载失败后再上拉, 拿到第二页
        failedPull(child.mBinding.smartRefresh)
        assertTrue(child.mBinding.smartRefresh.autoLoadMore())
        until { child.homeChildVideoAdapter.data.size > 10 }
    }

    @Test
    fun c03_filterByAge() {
        // Birth years are far apart, so the 20–30 filter should keep the first woman and drop the
        // second.
        val young = person(FEMALE, "c03甲", "2004-03-01")
        val old = person(FEMALE, "c03乙", "1986-03-01")
        login(person(MALE, "c03男"))
        // Filtering needs VIP (see c03_filterNeedsVip), so the viewer buys it first.
        vip()
        val home = openHome()
        val child = home.child<HomeChildVideoFragment>()
        // Waiting until the older woman is listed shows the unfiltered list held her before the
        // filter is applied.
        until { child.homeChildVideoAdapter.data.any { it.member_id == old } }
        click(home.mBinding.tvFilter)
        val filter = home.dialog<FilterBottomDialogFragment>()!!
        // Both thumbs of the range bar are set, giving 20 to 30.
        filter.mBinding.seekBarAge.setProgress(20f, 30f)
        click(filter.mBinding.tvSure)
        // Both conditions are needed: she is gone and the reload has finished, so the list read
        // next is the filtered result and not a partial one.
        until { child.homeChildVideoAdapter.data.none { it.member_id == old } && child.mBinding.smartRefresh.state == RefreshState.None }
        val cards = child.homeChildVideoAdapter.data
        // Every card must be in 20..30 inclusive, and the young woman must still be listed.
        assertTrue(cards.any { it.member_id == young } && cards.all { it.age in 20..30 })
    }

    @Test
    fun c03_filterNeedsVip() {
        // She exists only so the list is not empty.
        person(FEMALE, "c03丙")
        login(person(MALE, "c03非会员"))
        val home = openHome()
        val child = home.child<HomeChildVideoFragment>()
        until { child.homeChildVideoAdapter.data.isNotEmpty() }
        click(home.mBinding.tvFilter)
        // Confirming the filter without VIP must bring up the upgrade prompt on the child page.
        click(home.dialog<FilterBottomDialogFragment>()!!.mBinding.tvSure)
        until { child.dialog<UserHomeChatDialogFragment>() != null }
        val dialog = child.dialog<UserHomeChatDialogFragment>()!!
        assertEquals("使用筛选功能需要升级vip会员，您目前还不是，需要马上升级吗？", dialog.mBinding.tvTitle.text)
        click(dialog.mBinding.tvAction1)
        // nextStartedActivity reads the intent that Robolectric recorded; it must target the VIP
        // purchase screen.
        assertEquals(OpenVipActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun c04_doubleTapTabRefreshes() {
        person(MALE, "c04男")
        val me = person(FEMALE, "c04女").also { login(it) }
        val home = openHome()
        val child = home.child<HomeChildFragment>()
        until { child.homeChildAdapter.data.isNotEmpty() }
        // A newer man is added and she logs in again, because person() left him signed in. Only a
        // reload can put him at the front.
        person(MALE, "c04新")
        login(me)
        // The tab is found by its label; two taps in a row must reload the list.
        val tab = home.mBinding.tabLayout.withText("同城")!!
        click(tab)
        click(tab)
        until { child.homeChildAdapter.data.firstOrNull()?.nickname == "c04新" }
    }

    @Test
    fun c05_followFromCard() {
        val him = person(MALE, "c05男")
        val me = person(FEMALE, "c05女").also { login(it) }
        val child = openHome().child<HomeChildFragment>()
        until { child.homeChildAdapter.data.isNotEmpty() }
        val at = child.homeChildAdapter.data.indexOfFirst { it.member_id == him }
        child.mBinding.viewPager2.currentItem = at
        // The icon is looked up again on each call rather than kept, so a rebound card is still
        // read correctly.
        fun like() = child.mBinding.viewPager2.card(at).findViewById<ImageView>(R.id.iv_like)
        click(like())
        // The drawable's source resource tells followed from not followed. The toast and the
        // server's follows list must agree with it.
        until { shadowOf(like().drawable).createdFromResId == R.drawable.ic_follow_select }
        assertEquals("关注成功", latestToast())
        assertTrue(him in server.user(me)!!.follows)
        // A second tap toggles back and removes him from her follows.
        click(like())
        until { shadowOf(like().drawable).createdFromResId == R.drawable.ic_follow_normal }
        assertEquals("已取消关注", latestToast())
        assertTrue(him !in server.user(me)!!.follows)
    }

    @Test
    fun c06_chatFromCard() {
        val her = person(FEMALE, "c06女")
        val me = person(MALE, "c06男").also { login(it) }
        // This chat flow runs with a VIP viewer.
        vip()
        val child = openHome().child<HomeChildVideoFragment>()
        until { child.homeChildVideoAdapter.data.any { it.member_id == her } }
        val at = child.homeChildVideoAdapter.data.indexOfFirst { it.member_id == her }
        child.mBinding.viewPager2.currentItem = at
        click(child.mBinding.viewPager2.card(at).findViewById(R.id.iv_chat))
        until { child.dialog<UserHomeChatDialogFragment>() != null }
        val dialog = child.dialog<UserHomeChatDialogFragment>()!!
        // A fresh VIP viewer is expected to have ten chats left today.
        assertEquals("（你今天还有10次机会）", dialog.mBinding.tvMessage.text)
        click(dialog.mBinding.tvAction1)
        // Accepting opens an IM session with her account id, recorded in NimUIKit.p2pSessions. The
        // server must also record the pair me→her in chats.
        until { NimUIKit.p2pSessions.lastOrNull() == server.user(her)!!.nimAccid }
        assertEquals("使用成功", latestToast())
        assertTrue(me to her in server.chats)
    }

    @Test
    fun c07_openProfileFromCard() {
        val him = person(MALE, "c07男")
        login(person(FEMALE, "c07女"))
        val child = openHome().child<HomeChildFragment>()
        until { child.homeChildAdapter.data.isNotEmpty() }
        val at = child.homeChildAdapter.data.indexOfFirst { it.member_id == him }
        child.mBinding.viewPager2.currentItem = at
        // Tapping the card body starts UserHomeActivity with his id in the int extra "id"; 0 is
        // read if the extra is missing.
        click(child.mBinding.viewPager2.card(at))
        val intent = nextStartedActivity()!!
        assertEquals(UserHomeActivity::class.java.name, intent.component!!.className)
        assertEquals(him, intent.getIntExtra("id", 0))
    }

    @Test
    fun c08_freeViewsRunOut() {
        // DAY_VIEWS − 1 other women are viewed through the API, which leaves exactly one free view
        // for her card.
        val seen = (1 until DAY_VIEWS).map { person(FEMALE, "c08看$it") }
        val her = person(FEMALE, "c08女")
        login(person(MALE, "c08男"))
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
        // With no views left, home hides the pager and shows the open-VIP panel.
        until { home.mBinding.viewOpenVip.isVisible }
        assertFalse(home.mBinding.vp2.isVisible)
    }

    @Test
    fun c09_systemNoteBanner() {
        // The VIP purchase leaves server messages; the banner must show the content of the first
        // message with type 500.
        val me = person(MALE, "c09男").also { login(it) }
        vip()
        val home = openHome()
        until { home.mBinding.viewCount.isVisible }
        val note = server.user(me)!!.messages.first { it.type == 500 }.content
        assertEquals(note, home.mBinding.tvDesc.text.toString())
        // Tapping the banner opens the message detail with a fixed title and that content.
        click(home.mBinding.viewCount)
        val intent = nextStartedActivity()!!
        assertEquals(MessageDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("系统通知" to note, intent.getStringExtra("title") to intent.getStringExtra("content"))
    }

    @Test
    fun c10_openVipReminderOnceADay() {
        login(person(MALE, "c10男"))
        val home = openHome()
        // On the first entry the open-VIP reminder shows; closing it leads to the invite-friends
        // dialog.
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
        // All DAY_VIEWS free views are spent before home opens, so home starts on the open-VIP
        // panel.
        val seen = (1..DAY_VIEWS).map { person(FEMALE, "c11看$it") }
        login(person(MALE, "c11男"))
        look(seen)
        val home = openHome()
        until { home.mBinding.viewOpenVip.isVisible }
        click(home.mBinding.tvOpenVip)
        assertEquals(OpenVipActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }
}
