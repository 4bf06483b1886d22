/*
 * Covers the message tab and the notice screens. users() creates him with a dynamic and her, lets
 * her act on it, then writes his token, uid and sex into preferences so the app starts as him.
 * Tests then open MainActivity on a tab, or a notice activity directly, wait for views by their
 * text, and check rows, started intents and server state. The fields me and her are set only by
 * users(), so they are read after it runs.
 */
package com.project.yaonight

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.netease.nim.uikit.api.NimUIKit
import com.project.yaonight.community.DynamicDetailActivity
import com.project.yaonight.main.MainActivity
import com.project.yaonight.message.CommentActivity
import com.project.yaonight.message.MessageDetailActivity
import com.project.yaonight.message.MessageFragment
import com.project.yaonight.message.OtherMessageActivity
import com.project.yaonight.message.RemindFragment
import com.project.yaonight.message.SystemMessageActivity
import com.project.yaonight.mine.MineFragment
import com.project.yaonight.mine.UserHomeActivity
import com.project.yaonight.setting.NoticeSettingActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class MessageJobsTest : AppTest() {

    private var me = 0
    private var her = 0

    /** He signs up (and publishes a dynamic), then she does [herActs] to it; he is signed in again. Returns the dynamic. */
    private fun users(herActs: (dynamic: Int) -> Unit = {}): Int {
        me = newUser(1, "阿强")
        // The dynamic is posted while he is the current member.
        val dynamic = newDynamic("今天天气好")
        her = newUser(2, "小美", "wx_xm")
        herActs(dynamic)
        // His token is found by searching the server's token map for his id; `first` throws if he
        // has none.
        SpUtils.put("token", server.tokens.entries.first { it.value == me }.key)
        SpUtils.put("uid", me)
        SpUtils.put("sex", 1)
        return dynamic
    }

    private fun main(tab: Int): MainActivity {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab layout's first child holds the tab views. In these tests index 2 opens messages
        // and 3 opens the mine page.
        click(((a.mBinding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(tab)))
        return a
    }

    private fun MainActivity.messages() = supportFragmentManager.findFragmentByTag("MessageFragment") as MessageFragment

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Polls until a view with that text exists under this one, then returns it.
     */
    private fun View.await(text: String): View {
        waitUntil { withText(text) != null }
        return withText(text)!!
    }


    /**
     * Uses the recorded intent when one is given, else a plain intent for the class.
     */
    private fun <T : android.app.Activity> open(cls: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

    @Test
    fun e01_openConversationFromList() {
        users()
        NimUIKit.p2pSessions.clear()
        // Clears the recorded sessions, then seeds one so the list shows a row labelled with her
        // IM account.
        NimUIKit.p2pSessions += "yn$her" // the IM host holds a conversation with her
        val a = main(2)
        click(a.messages().mBinding.vp2.await("yn$her"))
        // Clicking the row opens a session with her, which appends her account a second time.
        assertEquals(listOf("yn$her", "yn$her"), NimUIKit.p2pSessions)
    }

    @Test
    fun e02_notificationSummary() {
        users { api(NetBaseUrlConstant.follow, "member_id" to me) }
        val messages = main(2).messages()
        click(messages.mBinding.root.await("通知"))
        waitUntil { messages.childFragmentManager.fragments.any { it is RemindFragment } }
        val remind = messages.childFragmentManager.fragments.first { it is RemindFragment } as RemindFragment
        val row = remind.mBinding.recyclerView.row(0)
        assertEquals("小美关注了你", row.findViewById<TextView>(R.id.tv_message).text.toString())
        // With up = false the pull-down refresh fails; the row found before it is still clicked
        // afterwards.
        failedPull(remind.mBinding.smartRefresh, up = false)
        click(row)
        val next = nextStartedActivity()!!
        assertEquals(OtherMessageActivity::class.java.name, next.component!!.className)
        assertEquals("有人关注", next.getStringExtra("title"))
        // The row opens the follow notice list with its title and message type 1000.
        assertEquals(1000, next.getIntExtra("messageType", 0))
    }

    @Test
    fun e03_systemNoticeAndDetail() {
        users()
        // Eleven recharges leave eleven system notices, one more than a page of ten, so a
        // load-more is needed.
        repeat(11) { recharge() }
        val list = open(SystemMessageActivity::class.java)
        val rows = list.mBinding.recyclerView
        failedPull(list.mBinding.smartRefresh)
        assertTrue(list.mBinding.smartRefresh.autoLoadMore())
        waitUntil { rows.adapter!!.itemCount == 11 }
        click(rows.row(0))
        val detail = open(MessageDetailActivity::class.java, nextStartedActivity())
        assertEquals("系统通知", detail.mBinding.titleBar.tvTitle.text)
        assertEquals("充值成功，60遥币已到账", detail.mBinding.tvContent.text.toString())
    }

    /**
     * Takes the current member through face verification: fetches STS credentials, PUTs a small
     * image to the member's OSS dir, then starts and completes face auth on that key. e04 runs it
     * before each member comments.
     */
    private fun verifyReal() {
        val sts = api("/api/Common/get_sts") as Map<*, *>
        val key = "${sts["dir"]}face.jpg"
        // The upload goes straight to the server's OSS path with the STS security token header.
        OkHttpClient().newCall(Request.Builder().url("${server.baseUrl}/yaonight/$key").header("x-oss-security-token", "${sts["securityToken"]}")
            .put(RequestBody.create(null, byteArrayOf(1, 2, 3))).build()).execute().close()
        // The face auth id from the pre step is the one the after step completes.
        val pre = api(NetBaseUrlConstant.pre_face_auth, "url" to key) as Map<*, *>
        api(NetBaseUrlConstant.after_face_auth, "faceAuth_id" to "${pre["faceAuth_id"]}")
    }

    @Test
    fun e04_commentNotice() {
        // Ten comments from a stranger and one from her make eleven, so a second page is needed.
        // Hers is the newest and shows first.
        val dynamic = users { dynamic ->
            newUser(2, "路人", "wx_lr")
            verifyReal()
            repeat(10) { api(NetBaseUrlConstant.send_comment, "communityId" to dynamic, "content" to "路过$it") }
            login(her)
            verifyReal()
            api(NetBaseUrlConstant.send_comment, "communityId" to dynamic, "content" to "好看")
        }
        val list = open(CommentActivity::class.java)
        failedPull(list.mBinding.smartRefresh)
        assertTrue(list.mBinding.smartRefresh.autoLoadMore())
        waitUntil { list.mBinding.recyclerView.adapter!!.itemCount == 11 }
        val row = list.mBinding.recyclerView.row(0)
        assertEquals("小美", row.findViewById<TextView>(R.id.tv_name).text)
        click(row)
        assertEquals(dynamic, nextStartedActivity()!!.getIntExtra("dynamic_id", 0))
    }

    @Test
    fun e05_likeNotice() {
        users { dynamic ->
            repeat(10) { newUser(2, "路人$it", "wx$it"); api(NetBaseUrlConstant.like_dynamic, "communityId" to dynamic) }
            login(her)
            api(NetBaseUrlConstant.like_dynamic, "communityId" to dynamic)
        }
        // Opens the like list directly, with title and type 800 as extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), OtherMessageActivity::class.java)
            .putExtra("title", "有人点赞").putExtra("messageType", 800)
        val list = open(OtherMessageActivity::class.java, intent)
        failedPull(list.mBinding.smartRefresh)
        assertTrue(list.mBinding.smartRefresh.autoLoadMore())
        waitUntil { list.mBinding.recyclerView.adapter!!.itemCount == 11 }
        val row = list.mBinding.recyclerView.row(0)
        assertEquals("小美赞了你的动态", row.findViewById<TextView>(R.id.tv_content).text.toString())
        click(row)
        val next = nextStartedActivity()!!
        assertEquals(UserHomeActivity::class.java.name, next.component!!.className)
        // A like row opens the liker's profile, here hers.
        assertEquals(her, next.getIntExtra("id", 0))
    }

    @Test
    fun e06_noticeSettings() {
        users()
        click(main(2).messages().mBinding.ivSetting)
        val settings = open(NoticeSettingActivity::class.java, nextStartedActivity())
        // Waits for the switch to load its checked state; the click then sends the change.
        waitUntil { settings.mBinding.switchNotice.isChecked }
        click(settings.mBinding.switchNotice)
        waitUntil { latestToast() == "设置成功" }
        // After the success toast, the server must hold notice = 1 for him.
        assertEquals(1, server.users.first { it.id == me }.notice)
    }

    @Test
    fun e07_customerService() {
        users()
        val a = main(3)
        val mine = a.supportFragmentManager.findFragmentByTag("MineFragment") as MineFragment
        click(mine.mBinding.tvService)
        // The service entry opens an IM session with the fixed account "yaonight_kefu".
        waitUntil { NimUIKit.p2pSessions.lastOrNull() == "yaonight_kefu" }
    }
}
