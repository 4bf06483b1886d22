/*
 * Robolectric tests that drive the account screens end to end against the fake server held by
 * AppTest, then check both the UI and the server's records. tap, started and newMember are shared
 * helpers. started collects the class names nextStartedActivity returns until it gives null.
 * newMember creates a user with a completed profile plus the matching SP values. Verification
 * codes are read from server.smsCodes, keyed by mobile and a purpose string: 1 in registration, 2
 * in SMS login, and 3 in both password reset and phone change.
 */
package com.project.yaonight

import android.Manifest
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.User
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.project.yaonight.login.ForgotPasswordActivity
import com.project.yaonight.login.LoginActivity
import com.project.yaonight.login.LoginDialogFragment
import com.project.yaonight.login.PerfectPersonalDataActivity
import com.project.yaonight.login.RegisterDialogFragment
import com.project.yaonight.login.UserAgentDialogFragment
import com.project.yaonight.main.MainActivity
import com.project.yaonight.mine.SettingActivity
import com.project.yaonight.setting.ChangePhoneActivity
import com.project.yaonight.setting.ChangePwdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rxhttp.RxHttp
import rxhttp.toResponse
import java.io.File
import java.time.LocalDate

// A click on a debounced button
fun AppTest.tap(view: View) {
    // Taps in these tests go through later() first. Plain click is used for tvFemale, picker
    // confirmations and dialog buttons.
    later()
    click(view)
}

/** The classes of the activities started so far, in order. */
fun AppTest.started() = generateSequence { nextStartedActivity() }.map { it.component!!.className }.toList()

/** A signed-in user who completed the profile (SP as after login), as the server holds them. */
fun AppTest.newMember(sex: Int = 1, mobile: String = newMobile()): User {
    // signIn returns a token, and server.tokens maps it to the user id; the !! fails the test if
    // the token is unknown.
    val id = AppTest.server.tokens[signIn(mobile, sex)]!!
    // The improve request sets nickname, birthday, city code and wechat on the server. That
    // completed profile is what lets a04 reach MainActivity, unlike the bare account in a03.
    onMain {
        RxHttp.patchForm(NetBaseUrlConstant.improve).add("nickname", "用户$id").add("birthday", "2000-01-01")
            .add("adcode", "310100").add("wechat", "wx$id").toResponse<Any>().await()
    }
    // The user is read after improve, so nimAccid and nimToken hold the server's values at that
    // point.
    val u = AppTest.server.users.first { it.id == id }
    // Writes the keys a login would leave in SP; a09 to a13 start from this state.
    listOf("uid" to id, "mobile" to mobile, "sex" to sex, "nimAccid" to u.nimAccid, "nimToken" to u.nimToken).forEach { SpUtils.put(it.first, it.second) }
    return u
}

class AccountJobsTest : AppTest() {

    /**
     * a01 shows that with isFirst unset, the dialog tagged agent appears and accepting it stores
     * false. Storing false here starts the login screen past that dialog.
     */
    private fun loginScreen(): LoginActivity {
        SpUtils.putBoolean("isFirst", false)
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    /**
     * The cast fails the test if tapping tvLogin did not add a fragment tagged login.
     */
    private fun LoginActivity.loginDialog(): LoginDialogFragment {
        tap(mBinding.tvLogin)
        return supportFragmentManager.findFragmentByTag("login") as LoginDialogFragment
    }

    private fun LoginActivity.registerDialog(): RegisterDialogFragment {
        tap(mBinding.tvRegister)
        return supportFragmentManager.findFragmentByTag("register") as RegisterDialogFragment
    }

    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /**
     * single() fails unless the latest dialog has exactly one view with the confirm text, so the
     * picker is confirmed with whatever value it currently holds.
     */
    private fun confirmPicker() {
        val found = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT)
        click(found.single())
    }

    @Test
    fun a01_acceptAgreement() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitUntil { true }
        val dialog = activity.supportFragmentManager.findFragmentByTag("agent") as UserAgentDialogFragment
        // tvContent2 is filled by the notice request, so the test waits for the welcome text
        // before accepting.
        waitUntil { dialog.mBinding.tvContent2.text.startsWith("欢迎来到遥夜") }
        tap(dialog.mBinding.tvSure)
        assertFalse(SpUtils.getBoolean("isFirst", true))
        assertNull(activity.supportFragmentManager.findFragmentByTag("agent"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun a02_readPrivacyPolicy() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitUntil { true }
        // Index 1 is the second clickable span in tvContent1, the one that leads to the privacy
        // policy page.
        val text = (activity.supportFragmentManager.findFragmentByTag("agent") as UserAgentDialogFragment).mBinding.tvContent1
        (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[1].onClick(text) }
        // WebActivity is built from the intent the span click started, so its title and loaded
        // page come from that start.
        val web = Robolectric.buildActivity(WebActivity::class.java, nextStartedActivity()).setup().get()
        assertEquals("隐私政策", web.mBinding.titleBar.tvTitle.text.toString())
        val webView = web.findViewById<android.webkit.WebView>(R.id.web_view)
        assertEquals("http://www.site.example/privacy.html", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun a03_loginWithPassword() {
        val mobile = newMobile()
        // signIn leaves a token in SP. It is blanked so that the token checked at the end can only
        // come from this login.
        signIn(mobile)
        SpUtils.put("token", "")
        val activity = loginScreen()
        activity.loginDialog().mBinding.apply {
            type(editTextPhone, mobile)
            // 654321 is a wrong password for a signIn account. 123456 is the one that works, and
            // a12 also uses it as the old password.
            type(editTextTextPassword, "654321")
            tap(tvLogin)
            waitUntil { latestToast() == "密码错误" }
            type(editTextTextPassword, "123456")
            tap(tvLogin)
        }
        waitUntil { activity.isFinishing }
        // 未完善资料(无云信账号)先去完善资料
        assertEquals(listOf(PerfectPersonalDataActivity::class.java.name), started())
        assertEquals(server.users.first { it.mobile == mobile }.id, server.tokens[SpUtils.getString("token")])
        assertEquals(mobile, SpUtils.getString("mobile"))
    }

    @Test
    fun a04_loginWithSmsCode() {
        val u = newMember()
        SpUtils.put("token", "")
        val activity = loginScreen()
        activity.loginDialog().mBinding.apply {
            // tvSwitch turns the dialog to SMS login, whose codes are stored under purpose 2.
            tap(tvSwitch)
            type(editTextPhone, u.mobile)
            tap(tvGetVerifyCode)
            waitUntil { latestToast() == "发送成功" }
            type(editTextVerifyCode, server.smsCodes[u.mobile to "2"]!!)
            tap(tvLogin)
        }
        waitUntil { activity.isFinishing }
        // A member with a completed profile goes straight to MainActivity, unlike the incomplete
        // account in a03.
        assertEquals(listOf(MainActivity::class.java.name), started())
        assertEquals(u.nimAccid, SpUtils.getString("nimAccid"))
        assertEquals(u.id, server.tokens[SpUtils.getString("token")])
    }

    @Test
    fun a05_requestRegistrationCode() {
        loginScreen().registerDialog().mBinding.apply {
            // With the phone empty, the toast appears at once, so the assert needs no waiting.
            tap(tvGetVerifyCode)
            assertEquals("请输入手机号码", latestToast())
            val mobile = newMobile()
            type(editTextPhone, mobile)
            tap(tvGetVerifyCode)
            waitUntil { latestToast() == "发送成功" }
            assertNotNull(server.smsCodes[mobile to "1"])
            assertFalse(tvGetVerifyCode.isEnabled)
        }
    }

    @Test
    fun a06_register() {
        val activity = loginScreen()
        val mobile = newMobile()
        activity.registerDialog().mBinding.apply {
            // next taps tvNext and checks the toast. Each step below fills one more field, moving
            // validation to the next missing item: agreement, phone, code, password, then sex.
            fun next(message: String) = tap(tvNext).also { assertEquals(message, latestToast()) }
            next("请阅读并同意用户协议和隐私政策")
            checkBox.isChecked = true
            next("请输入手机号码")
            type(editTextPhone, mobile)
            next("请输入验证码")
            // 123456 is typed before any code was requested, so the server answers with the
            // wrong-code toast.
            type(editTextVerifyCode, "123456")
            next("请输入密码")
            type(editTextTextPassword, "abc123")
            next("请选择性别")
            // tvFemale is pressed with plain click, and the server later stores sex 2 for it.
            click(tvFemale)
            tap(tvNext)
            waitUntil { latestToast() == "验证码错误" }
            tap(tvGetVerifyCode)
            waitUntil { server.smsCodes[mobile to "1"] != null }
            type(editTextVerifyCode, server.smsCodes[mobile to "1"]!!)
            tap(tvNext)
        }
        // Success shows as the register dialog leaving the fragment manager; the server must then
        // hold exactly one user with this mobile.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("register") == null }
        val u = server.users.single { it.mobile == mobile }
        assertEquals(2, u.sex)
        assertEquals("abc123", u.pass)
    }

    @Test
    fun a07_resetForgottenPassword() {
        val mobile = newMobile()
        signIn(mobile)
        SpUtils.put("token", "")
        // tvForgot in the login dialog starts ForgotPasswordActivity, which is then built from
        // that started intent.
        tap(loginScreen().loginDialog().mBinding.tvForgot)
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, nextStartedActivity()).setup().get()
        forgot.mBinding.apply {
            type(editTextPhone, mobile)
            tap(tvGetVerifyCode)
            waitUntil { server.smsCodes[mobile to "3"] != null }
            type(editTextVerifyCode, server.smsCodes[mobile to "3"]!!)
            type(editTextTextPassword, "newpass")
            tap(tvSure)
        }
        waitUntil { forgot.isFinishing }
        assertEquals("修改成功", latestToast())
        assertEquals("newpass", server.users.single { it.mobile == mobile }.pass)
    }

    @Test
    fun a08_completeProfile() {
        val id = server.tokens[signIn(sex = 2)]!!
        // SP sex is set to 2 to match the account created with sex 2.
        SpUtils.put("sex", 2)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // 城市列表没到(网络断开)时点城市: 不弹出空的选择器
        offline {
            tap(Robolectric.buildActivity(PerfectPersonalDataActivity::class.java).setup().get().mBinding.tvCity)
            assertNull(ShadowDialog.getLatestDialog())
        }
        // A second screen is opened online, and the test waits for provinceList before touching
        // any picker.
        val activity = Robolectric.buildActivity(PerfectPersonalDataActivity::class.java).setup().get()
        waitUntil { activity.provinceList.isNotEmpty() }
        activity.mBinding.apply {
            // Tapping the avatar opens the picker; the test then answers through
            // PictureSelectionConfig.listener directly, with one cropped media entry.
            tap(ivAvatar)
            // 相册里选中一张照片(裁剪后)
            val photo = File.createTempFile("avatar", ".jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
            PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { isCut = true; cutPath = photo.path }))
            // ossAvatarPath is set by the upload success handler, so a non-empty value means the
            // OSS upload finished.
            waitUntil { activity.ossAvatarPath.isNotEmpty() }
            type(editTextTextPersonName, "小雨")
            tap(tvBirthday)
            // Confirming the birthday picker unchanged gives 2000-01-01, the value asserted at the
            // end.
            confirmPicker()
            tap(tvCity)
            confirmPicker()
            // The first submit stops at the wechat check with a toast.
            tap(tvComplete)
            assertEquals("请输入微信号", latestToast())
            type(editTextWechat, "rain_wx")
            tap(tvComplete)
        }
        waitUntil { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, started().first())
        val u = server.users.single { it.id == id }
        assertEquals(listOf("小雨", "2000-01-01", "rain_wx", activity.ossAvatarPath), listOf(u.nickname, u.birthday, u.wechat, u.avatar))
        // Uploads are keyed by the yaonight prefix plus the stored avatar path, and the size must
        // match the 2048 bytes written.
        assertEquals(2048, server.uploads["yaonight/${u.avatar}"]!!.size)
        assertEquals(u.nimAccid, SpUtils.getString("nimAccid"))
    }

    @Test
    fun a09_logout() {
        newMember()
        val setting = settings()
        tap(setting.mBinding.viewLogout)
        // Logout happens without any waitUntil. The token is already empty, settings is finishing
        // and LoginActivity has started right after the tap.
        assertEquals("", SpUtils.getString("token"))
        assertTrue(setting.isFinishing)
        assertEquals(listOf(LoginActivity::class.java.name), started())
    }

    @Test
    fun a10_deleteAccount() {
        val u = newMember()
        tap(settings().mBinding.viewDeleteAccount)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The confirm dialog names the account's mobile. The positive button sends the deletion,
        // and the toast marks the server's reply.
        assertEquals("确认注销${u.mobile}账号", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        waitUntil { latestToast() == "账号注销成功" }
        assertNull(server.users.find { it.id == u.id })
        assertEquals(listOf(LoginActivity::class.java.name), started())
    }

    @Test
    fun a11_changePhone() {
        val u = newMember()
        tap(settings().mBinding.viewPhone)
        // ChangePhoneActivity is built from the intent that tapping viewPhone started.
        val change = Robolectric.buildActivity(ChangePhoneActivity::class.java, nextStartedActivity()).setup().get()
        val mobile = newMobile()
        change.mBinding.apply {
            type(editTextPhone, mobile)
            tap(tvGetVerifyCode)
            waitUntil { server.smsCodes[mobile to "3"] != null }
            type(editTextVerifyCode, server.smsCodes[mobile to "3"]!!)
            tap(tvSure)
        }
        waitUntil { change.isFinishing }
        assertEquals("修改成功", latestToast())
        // u is the server's own User object, so the server's change shows through it without a new
        // lookup.
        assertEquals(mobile, u.mobile)
        assertEquals(mobile, SpUtils.getString("mobile"))
    }

    @Test
    fun a12_changePassword() {
        val u = newMember()
        tap(settings().mBinding.viewPwd)
        val change = Robolectric.buildActivity(ChangePwdActivity::class.java, nextStartedActivity()).setup().get()
        change.mBinding.apply {
            // 000000 is a wrong old password and must be rejected before 123456, the password
            // newMember's account has.
            type(editOldPwd, "000000")
            type(editNewPwd, "654321")
            type(editSurePwd, "654321")
            tap(tvSure)
            waitUntil { latestToast() == "原密码错误" }
            type(editOldPwd, "123456")
            tap(tvSure)
        }
        waitUntil { change.isFinishing }
        assertEquals("654321", u.pass)
    }

    @Test
    fun a13_forcedLogoutByImNotification() {
        newMember()
        // 退出再登录后旧的主界面已销毁, 不再收通知 (今天已看过开通会员的弹窗)
        SpUtils.putString("open_vip", LocalDate.now().toString())
        val observers = NIMClient.getService(MsgServiceObserve::class.java).customNotificationObservers
        // Destroying the first MainActivity must remove exactly one custom notification observer.
        val old = Robolectric.buildActivity(MainActivity::class.java).setup()
        val count = observers.size
        old.pause().stop().destroy()
        assertEquals(count - 1, observers.size)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { true }
        // The result is discarded here, so the final started() holds only the starts that the
        // notification caused.
        started()
        // 云信下发的系统通知: 账号在别处登录
        val notice = CustomNotification().apply { content = """{"msgType":2000,"subMsgType":2003}""" }
        // The notification is delivered straight to the last observer in the list, the most
        // recently added one.
        NIMClient.getService(MsgServiceObserve::class.java).customNotificationObservers.last().onEvent(notice)
        assertEquals("", SpUtils.getString("token"))
        assertTrue(main.isFinishing)
        assertEquals(listOf(LoginActivity::class.java.name), started())
    }
}
