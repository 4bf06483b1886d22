/*
 * Robolectric tests of the work MainActivity does as it opens: tab switching, the update check and
 * APK download, location reporting, IM login, routing of global error codes, and the chat ban
 * check. Each test creates or signs in a member through the shared test server, builds
 * MainActivity with main(), and waits for visible results. A test that changes server fields
 * shares them with later tests, so b02 puts back the version it raises in a finally block.
 */
package com.project.yaonight

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleRegistry
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationProtocol
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nim.uikit.api.NimUIKit
import com.project.yaonight.dialog.UpdateDialogFragment
import com.project.yaonight.login.LoginActivity
import com.project.yaonight.login.PerfectPersonalDataActivity
import com.project.yaonight.main.MainActivity
import com.project.yaonight.mine.OpenVipActivity
import com.project.yaonight.mine.UserHomeChatDialogFragment
import com.project.yaonight.tools.AMapLocationListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rxhttp.RxHttp
import rxhttp.toResponse

class ShellJobsTest : AppTest() {

    /**
     * Runs MainActivity through create, start and resume with setup(), then makes one waitUntil
     * call, whose condition already holds, before returning the activity.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { waitUntil { true } }

    @Test
    fun b01_switchMainTabs() {
        newMember()
        val main = main()
        // Clicks the view two levels above the title of tab index 1, the second tab, rather than
        // the title text itself.
        click(main.mBinding.tabLayout.getTitleView(1).parent.parent as View)
        val fm = main.supportFragmentManager
        // Both fragments stay added under their tags: switching shows one and hides the other
        // instead of replacing it, so HomeFragment is still found.
        assertTrue(fm.findFragmentByTag("CommunityFragment")!!.isVisible)
        assertTrue(fm.findFragmentByTag("HomeFragment")!!.isHidden)
    }

    @Test
    fun b02_updateCheckAndApkDownload() {
        newMember()
        // A latest version of 9.9 on the server makes the start-up check offer an update; the
        // finally block puts back 1.0 so later tests open without the dialog.
        server.latestVersion = "9.9"
        try {
            val main = main()
            lateinit var dialog: UpdateDialogFragment
            waitUntil { main.supportFragmentManager.fragments.filterIsInstance<UpdateDialogFragment>().firstOrNull()?.also { dialog = it } != null }
            assertEquals("V9.9\n新版本9.9", dialog.mBinding.tvMessage.text.toString())
            // 安装包还下载不到: 提示失败, 可以再点更新
            tap(dialog.mBinding.tvUpdate)
            waitUntil { dialog.mBinding.tvUpdate.visibility == View.VISIBLE }
            assertEquals("网络异常，请稍后再试", latestToast())
            // The file fetched is the uploads entry named from the version; its 40,000 bytes
            // repeat every 256 values because toByte() wraps.
            server.uploads["yaonight/apk/yaonight-9.9.apk"] = ByteArray(40_000) { it.toByte() }
            tap(dialog.mBinding.tvUpdate)
            waitUntil { dialog.mBinding.numberProgress.progress == 100 }
            // 下载完交给系统安装
            waitUntil { nextStartedActivity()?.type == "application/vnd.android.package-archive" }
        } finally {
            server.latestVersion = "1.0"
        }
    }

    @Test
    fun b03_reportLocation() {
        val me = newMember()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = main()
        assertEquals(AMapLocationProtocol.HTTPS, AMapLocationClientOption().locationProtocol)
        val heard = mutableListOf<AMapLocation>()
        LiveEventBus.get<AMapLocation>("update_location").observeForever { heard += it }
        // 定位 SDK 回调 app 注册的监听
        val observers = LifecycleRegistry::class.java.getDeclaredField("mObserverMap").apply { isAccessible = true }.get(main.lifecycle)
        val owner = (observers as Iterable<Map.Entry<*, *>>).map { it.key }.filterIsInstance<AMapLocationListener>().single()
        val sdkListener = AMapLocationListener::class.java.getDeclaredField("locationListener").apply { isAccessible = true }.get(owner)
        val location = AMapLocation("gps").apply {
            latitude = 31.23; longitude = 121.47; city = "上海市"; province = "上海市"; adCode = "310101"; cityCode = "021"
        }
        (sdkListener as com.amap.api.location.AMapLocationListener).onLocationChanged(location)
        waitUntil { me.lng != null }
        // The expected order is lng, lat, city, so longitude 121.47 comes first and latitude 31.23
        // second.
        assertEquals(listOf(121.47, 31.23, "上海市"), listOf(me.lng, me.lat, me.gpsCity))
        waitUntil { heard == listOf(location) }
    }

    @Test
    fun b04_imLoginAtStart() {
        val me = newMember()
        main()
        assertEquals(me.nimAccid, NimUIKit.account)
    }

    @Test
    fun b05_globalErrorRouting() {
        // 601: 资料未完善
        signIn()
        val incomplete = main()
        waitUntil { incomplete.isFinishing }
        assertTrue(PerfectPersonalDataActivity::class.java.name in started())
        // 505: 登录失效
        SpUtils.put("token", "expired")
        val expired = main()
        waitUntil { expired.isFinishing }
        assertEquals("", SpUtils.getString("token"))
        assertTrue(LoginActivity::class.java.name in started())
        // 810 / 820: 筛选需要会员 / 真人认证
        newMember()
        val main = main()
        // The codes go straight onto the error_handler bus with no server call; both show a
        // UserHomeChatDialogFragment under the tag dialog.
        LiveEventBus.get<Int>("error_handler").post(820)
        waitUntil { main.supportFragmentManager.findFragmentByTag("dialog") is UserHomeChatDialogFragment }
        val auth = main.supportFragmentManager.findFragmentByTag("dialog") as UserHomeChatDialogFragment
        assertEquals("使用筛选功能需要先通过真人认证哦！", auth.mBinding.tvTitle.text.toString())
        auth.dismiss()
        LiveEventBus.get<Int>("error_handler").post(810)
        // Waits on the button text, not only the type, because the dismissed 820 dialog used the
        // same tag.
        waitUntil { (main.supportFragmentManager.findFragmentByTag("dialog") as? UserHomeChatDialogFragment)?.mBinding?.tvAction1?.text == "去升级会员" }
        tap((main.supportFragmentManager.findFragmentByTag("dialog") as UserHomeChatDialogFragment).mBinding.tvAction1)
        assertEquals(OpenVipActivity::class.java.name, started().first())
    }

    @Test
    fun b06_chatBanCheck() {
        val her = newMember(sex = 2)
        val me = newMember()
        // 三位用户举报过我
        repeat(3) {
            signIn()
            onMain {
                RxHttp.postForm(NetBaseUrlConstant.report).add("member_id", me.id).add("type", 1).add("content", "骚扰")
                    .toResponse<String>().await()
            }
        }
        // Restores my session with the last token the server issued for me.id; last() throws if
        // there is none.
        SpUtils.put("token", server.tokens.entries.last { it.value == me.id }.key)
        val main = main()
        // 云信会话界面打开与她的单聊
        NimUIKit.startP2PSession(main, her.nimAccid)
        // The ban shows as a plain AlertDialog, found through ShadowDialog rather than the
        // fragment manager, and MainActivity, passed as the context, ends up finishing.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("您已被禁言", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(main.isFinishing)
    }
}
