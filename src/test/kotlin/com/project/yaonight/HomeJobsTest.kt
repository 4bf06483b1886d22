package com.project.yaonight

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.FEMALE
import backend.MALE
import backend.age
import backend.user
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.project.yaonight.home.HomeChildFragment
import com.project.yaonight.home.HomeFragment
import com.project.yaonight.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import com.scwang.smart.refresh.layout.constant.RefreshState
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

    /** Waits as [waitUntil] does, letting the clock run too (layout, animations, delayed posts). */
    private fun until(done: () -> Boolean) = waitUntil { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    private fun openHome(): HomeFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
    }

    private fun <T> HomeFragment.child(index: Int = 0): T {
        until { childFragmentManager.findFragmentByTag("f$index") != null }
        @Suppress("UNCHECKED_CAST")
        return childFragmentManager.findFragmentByTag("f$index") as T
    }

    private fun ViewPager2.card(position: Int): View {
        val list = getChildAt(0) as RecyclerView
        until { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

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
}
