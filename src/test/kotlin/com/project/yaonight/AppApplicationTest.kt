/*
 * Checks that the application Robolectric builds from the manifest is AppApplication and that its
 * onCreate set up the shared services: the base context, the default EventBus, the NIM client and
 * its storage root, and the Coil image loader for Mojito.
 */
package com.project.yaonight

import com.bralaro.androidbaseframemvvm.base.BaseApplication
import com.netease.nimlib.sdk.NIMClient
import com.project.yaonight.nim.NimSDKOptionConfig
import net.mikaelzero.coilimageloader.CoilImageLoader
import net.mikaelzero.mojito.Mojito
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class AppApplicationTest : AppTest() {

    @Test
    fun manifestApplicationStarts() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AppApplication)
        assertSame(app, BaseApplication.context)
        // onCreate installed the default EventBus already
        assertThrows(EventBusException::class.java) { EventBus.builder().installDefaultEventBus() }
        assertSame(app, NIMClient.context)
        // The NIM storage root must equal the cache directory that NimSDKOptionConfig derives for
        // this same app.
        assertEquals(NimSDKOptionConfig.getAppCacheDir(app), NIMClient.options.sdkStorageRootPath)
        assertTrue(Mojito.imageLoader is CoilImageLoader)
    }
}
