package com.project.yaonight

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rxhttp.RxHttp
import rxhttp.toResponse

/** Base of the app's tests: Robolectric creates AppApplication from the manifest before each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /** The backend stand-in, started once (per Robolectric sandbox) on 127.0.0.1. */
        val server by lazy { BackendServer().start() }
        private var mobiles = 0
    }

    @Before
    fun pointAtBackend() {
        NetBaseUrlConstant.baseUrl = server.baseUrl
        // utilcode binds itself to the app from its manifest provider, which Robolectric does not create: bind it to this test's app
        Utils.init(RuntimeEnvironment.getApplication())
    }

    /** AppApplication.onCreate installs the default EventBus, which may be installed only once per class loader. */
    @After
    fun resetDefaultEventBus() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until [done] holds: requests finish on other threads and post back to it. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Runs [block] on the main dispatcher, as the screens' coroutines do, and waits for its result. */
    fun <T> onMain(block: suspend CoroutineScope.() -> T): T {
        var result: Result<T>? = null
        MainScope().launch { result = runCatching { block() } }
        waitUntil { result != null }
        return result!!.getOrThrow()
    }

    fun click(view: View) {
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
        RxHttp.postForm(NetBaseUrlConstant.smsCode).add("phone", mobile).add("type", 1).toResponse<String>().await()
        RxHttp.postForm(NetBaseUrlConstant.register).add("account", mobile).add("pass", pass).add("sex", sex)
            .add("code", server.smsCodes[mobile to "1"]).add("invite_code", "").toResponse<String>().await()
        val data = RxHttp.postForm(NetBaseUrlConstant.login).add("mobile", mobile).add("pass", pass)
            .toResponse<Map<String, Any>>().await()
        (data["token"] as String).also { SpUtils.put("token", it) }
    }
}
