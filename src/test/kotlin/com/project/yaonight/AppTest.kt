package com.project.yaonight

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.paid
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.UtilsTransActivity
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.luck.picture.lib.tools.DoubleUtils
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.project.yaonight.entity.LoginBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rxhttp.RxHttp
import rxhttp.toResponse
import java.net.ServerSocket
import java.time.Duration

/** Base of the app's tests: Robolectric creates AppApplication from the manifest before each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /** The backend stand-in, started once (per Robolectric sandbox) on 127.0.0.1. */
        val server by lazy { BackendServer().start() }
        /**
         * Backs newMobile. It is never reset, so no two tests share a number.
         */
        private var mobiles = 0
    }

    @Before
    fun pointAtBackend() {
        // Every test starts against the local backend; offline() swaps the URL only for one block.
        NetBaseUrlConstant.baseUrl = server.baseUrl
        // utilcode binds itself to the app from its manifest provider, which Robolectric does not create: bind it to this test's app
        Utils.init(RuntimeEnvironment.getApplication())
        // PictureSelector ignores a gallery opened within 800 ms of the last one, by a static time that outlives a test
        forgetGalleryOpenings()
    }

    /** Lets the gallery open again at once (also before a second opening in a test). */
    fun forgetGalleryOpenings() =
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)

    /** AppApplication.onCreate installs the default EventBus, which may be installed only once per class loader. */
    @After
    fun resetDefaultEventBus() {
        // Clears the static default EventBus, so the next test's app can install its own.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // screens of this test stay alive (Robolectric destroys none): the next test's LiveEventBus events must not reach them
        (LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(LiveEventBusCore.get()) as MutableMap<*, *>).clear()
    }

    /** Runs the main looper ([step]: every due task) until [done] holds: requests finish on other threads and post back to it. */
    fun waitUntil(timeoutMs: Long = 30_000, step: () -> Unit = { shadowOf(getMainLooper()).idle() }, done: () -> Boolean) {
        // Uses a wall-clock deadline. The sleeps give request threads time to post back between
        // steps.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            step()
            if (done()) return
            // done() has already been checked once, so a quick result never times out.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Runs [block] on the main dispatcher, as the screens' coroutines do, and waits for its result. */
    fun <T> onMain(block: suspend CoroutineScope.() -> T): T {
        var result: Result<T>? = null
        // runCatching keeps any error, so getOrThrow rethrows it on the test thread.
        MainScope().launch { result = runCatching { block() } }
        waitUntil { result != null }
        return result!!.getOrThrow()
    }

    /** Runs [block] while the backend is out of reach (a port nothing listens on), as when the network drops. */
    fun <T> offline(block: () -> T): T {
        // Port 0 takes a free port. Closing the socket leaves nothing listening there, so requests
        // fail.
        NetBaseUrlConstant.baseUrl = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}"
        try {
            return block()
        } finally {
            NetBaseUrlConstant.baseUrl = server.baseUrl
        }
    }

    /** A pull on [bar] (up: load more, else refresh) while the network is down: its spinner must end. */
    fun failedPull(bar: SmartRefreshLayout, up: Boolean = true) = offline {
        // autoLoadMore and autoRefresh return false when the pull cannot start.
        assertTrue(if (up) bar.autoLoadMore() else bar.autoRefresh())
        // idleFor advances the clock, so delayed finishing work gets to run.
        waitUntil(step = { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50)) }) { bar.state == RefreshState.None }
    }

    /** The user refused [permissions] before: [ask] requests them, PermissionUtils shows its rationale and asks again, and the user allows them. */
    fun grantAfterRationale(vararg permissions: String, ask: () -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        // With rationale on, PermissionUtils shows it before asking again.
        permissions.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        ask()
        val screen = Robolectric.buildActivity(UtilsTransActivity::class.java, nextStartedActivity()).setup().get()
        val asked = checkNotNull(shadowOf(screen).lastRequestedPermission) { "the request stopped at the rationale" }
        shadowOf(app).grantPermissions(*permissions)
        // A zero result is PERMISSION_GRANTED for every requested permission.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(permissions.size))
        shadowOf(getMainLooper()).idle()
    }

    fun click(view: View) {
        forgetGalleryOpenings() // a test taps faster than a user
        view.performClick()
        shadowOf(getMainLooper()).idle()
    }

    fun type(edit: EditText, text: String) {
        edit.setText(text)
        shadowOf(getMainLooper()).idle()
    }

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun nextStartedActivity(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** A mobile number no test has used yet. */
    fun newMobile() = "139%08d".format(++mobiles)

    /** Registers [mobile] (password "123456") and logs in through the API; the token goes to SP "token" as at login. */
    fun signIn(mobile: String = newMobile(), sex: Int = 1): String = onMain {
        val pass = "123456"
        // The type 1 code is then read back from the server's store.
        RxHttp.postForm(NetBaseUrlConstant.smsCode).add("phone", mobile).add("type", 1).toResponse<String>().await()
        RxHttp.postForm(NetBaseUrlConstant.register).add("account", mobile).add("pass", pass).add("sex", sex)
            .add("code", server.smsCodes[mobile to "1"]).add("invite_code", "").toResponse<String>().await()
        val data = RxHttp.postForm(NetBaseUrlConstant.login).add("mobile", mobile).add("pass", pass)
            .toResponse<Map<String, Any>>().await()
        (data["token"] as String).also { SpUtils.put("token", it) }
    }

    /** [signIn] plus a completed profile; SP holds the user's token, uid and sex as after login. Returns the member id. */
    fun newUser(sex: Int, nickname: String, wechat: String = ""): Int {
        val id = server.tokens[signIn(sex = sex)]!!
        onMain {
            RxHttp.patchForm(NetBaseUrlConstant.improve).add("nickname", nickname).add("birthday", "2000-01-01")
                .add("adcode", "310100").add("wechat", wechat).toResponse<Any>().await()
        }
        SpUtils.put("uid", id)
        SpUtils.put("sex", sex)
        return id
    }

    /** A form POST to [path] as the signed-in user (SP token); returns the envelope's data. */
    fun api(path: String, vararg params: Pair<String, Any>): Any? = onMain {
        RxHttp.postForm(path).apply { params.forEach { add(it.first, it.second) } }.toResponse<Any?>().await()
    }

    /** Publishes a one-image dynamic as the signed-in user; returns its id. */
    fun newDynamic(content: String): Int {
        onMain {
            RxHttp.patchForm(NetBaseUrlConstant.publish).add("content", content).add("isComment", 2).add("communityType", 1)
                .add("linkStr", """[{"linkUrl":"member/d.jpg","isFire":1,"scale":1.0,"cover":""}]""").toResponse<String>().await()
        }
        // The last dynamic is the one just published; the requests here run one after another.
        return server.dynamics.last().id
    }

    /** Signs in a new user of [sex] with a nickname and logs it in; returns its member id. */
    fun member(nickname: String, sex: Int = 1): Int {
        val id = server.tokens[signIn(sex = sex)]!!
        call(NetBaseUrlConstant.personal_data_save, "nickname" to nickname)
        // Logs in again after saving the nickname, so SP holds what the login response gives.
        login(id)
        return id
    }

    /** Logs member [id] in again (signIn's password), keeping in SP what the app's login keeps. */
    fun login(id: Int) = onMain {
        val data = RxHttp.postForm(NetBaseUrlConstant.login).add("mobile", server.users.first { it.id == id }.mobile)
            .add("pass", "123456").toResponse<LoginBean>().await()
        SpUtils.put("token", data.token)
        SpUtils.put("uid", data.token_array.member_id)
        SpUtils.put("mobile", data.token_array.mobile)
        SpUtils.put("sex", data.token_array.sex)
    }

    /** A request as the signed-in user; the String result. */
    fun call(path: String, vararg params: Pair<String, Any>) = onMain {
        RxHttp.postForm(path).apply { params.forEach { (k, v) -> add(k, v) } }.toResponse<String>().await()
    }

    /** Buys coins (package [pack]: 1 = 60, 2 = 300) by Alipay as the signed-in user; the test plays the provider's notice. */
    fun recharge(pack: Int = 1) {
        // The reply is the order string the app hands to Alipay.
        val order = call(NetBaseUrlConstant.star_recharge, "payType" to 1, "system" to 1, "packageId" to pack)
        alipayPaid(order)
    }

    /** Plays Alipay's notice to the backend that the order in [orderInfo] (the string the app hands Alipay) is paid. */
    fun alipayPaid(orderInfo: String) = server.paid(orderInfo.substringAfter("out_trade_no=").substringBefore('&'))

    /** Row [i] of the list once the screen has laid it out. */
    fun RecyclerView.row(i: Int): View {
        // Advances time so layout and posted work run. A list whose adapter is not a
        // BaseQuickAdapter skips the emptiness check.
        waitUntil { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20)); (adapter as? BaseQuickAdapter<*, *>)?.data?.isEmpty() != true &&
            findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Lets a second past, so the debounced click listeners take the next click. */
    fun later() = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
}
