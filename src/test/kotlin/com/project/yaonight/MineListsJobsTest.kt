package com.project.yaonight

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.project.yaonight.mine.BlackListActivity
import com.project.yaonight.mine.FollowActivity
import com.project.yaonight.mine.GiftBagActivity
import com.project.yaonight.mine.HistoryCallerActivity
import com.project.yaonight.mine.UserHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rxhttp.RxHttp
import rxhttp.toResponse
import java.time.Duration

class MineListsJobsTest : AppTest() {

    /** Signs in a new user of [sex] with a nickname; returns its member id. */
    private fun member(nickname: String, sex: Int = 1): Int {
        val token = signIn(sex = sex)
        call(NetBaseUrlConstant.personal_data_save, "nickname" to nickname)
        return server.tokens[token]!!
    }

    /** Logs [id] in again (password of signIn); its token goes to SP "token". */
    private fun login(id: Int) = onMain {
        val data = RxHttp.postForm(NetBaseUrlConstant.login).add("mobile", server.users.first { it.id == id }.mobile)
            .add("pass", "123456").toResponse<Map<String, Any>>().await()
        SpUtils.put("token", data["token"] as String)
    }

    private fun call(path: String, vararg params: Pair<String, Any>) = onMain {
        RxHttp.postForm(path).apply { params.forEach { (k, v) -> add(k, v) } }.toResponse<String>().await()
    }

    /** Row [i] of the list once the screen has laid it out. */
    private fun RecyclerView.row(i: Int): View {
        waitUntil { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20)); findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun h15_followsListUnfollowAndOpenProfile() {
        val her = member("小美", 2)
        val me = member("阿强")
        call(NetBaseUrlConstant.follow, "member_id" to her)
        val list = Robolectric.buildActivity(FollowActivity::class.java).setup().get().mBinding.recyclerView
        val row = list.row(0)
        assertEquals("小美", row.text(R.id.tv_name))
        assertEquals("已关注", row.text(R.id.tv_follow))
        click(row.findViewById(R.id.tv_follow))
        waitUntil { latestToast() == "已取消关注" }
        assertEquals("关注", list.row(0).text(R.id.tv_follow))
        assertTrue(server.users.first { it.id == me }.follows.isEmpty())
        click(list.row(0))
        assertEquals(UserHomeActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun h16_visitorsListAndClear() {
        val me = member("阿强")
        member("来访者", 2)
        call(NetBaseUrlConstant.user_home, "member_id" to me)
        login(me)
        val screen = Robolectric.buildActivity(HistoryCallerActivity::class.java).setup().get().mBinding
        val row = screen.recyclerView.row(0)
        assertEquals("来访者", row.text(R.id.tv_name))
        assertTrue(row.text(R.id.tv_time).startsWith("访问时间:20"))
        click(screen.tvRight)
        waitUntil { screen.recyclerView.adapter!!.itemCount == 0 }
        assertTrue(server.users.first { it.id == me }.visitors.isEmpty())
    }

    @Test
    fun h17_blacklistRemove() {
        val him = member("讨厌鬼")
        val me = member("小美", 2)
        call(NetBaseUrlConstant.black_action, "member_id" to him)
        val list = Robolectric.buildActivity(BlackListActivity::class.java).setup().get().mBinding.recyclerView
        assertEquals("讨厌鬼", list.row(0).text(R.id.tv_name))
        click(list.row(0).findViewById(R.id.tv_remove))
        waitUntil { list.adapter!!.itemCount == 0 }
        assertEquals("已取消拉黑", latestToast())
        assertTrue(server.users.first { it.id == me }.blacks.isEmpty())
    }
}
