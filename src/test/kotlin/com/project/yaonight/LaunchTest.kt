/*
 * Checks that the package's launch intent opens LoginActivity with login and register entries, and
 * that the agreement dialog (tag "agent") shows only while the "isFirst" preference is unset.
 */
package com.project.yaonight

import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.project.yaonight.login.LoginActivity
import com.project.yaonight.login.UserAgentDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class LaunchTest : AppTest() {

    private fun launch(): LoginActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher intent must resolve to LoginActivity before the activity is built from it.
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    @Test
    fun launcherShowsEntriesAndTheAgreementOnFirstRunOnly() {
        val first = launch()
        assertEquals("登录", first.mBinding.tvLogin.text)
        assertEquals("注册", first.mBinding.tvRegister.text)
        waitUntil { true }
        assertNotNull(first.supportFragmentManager.findFragmentByTag("agent") as? UserAgentDialogFragment)

        // Setting isFirst to false in preferences is what must stop the dialog on the next launch.
        SpUtils.putBoolean("isFirst", false)
        assertNull(launch().supportFragmentManager.findFragmentByTag("agent"))
    }
}
