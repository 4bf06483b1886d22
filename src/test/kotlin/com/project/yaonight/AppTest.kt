package com.project.yaonight

import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Base of the app's tests: Robolectric creates AppApplication from the manifest before each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    /** AppApplication.onCreate installs the default EventBus, which may be installed only once per class loader. */
    @After
    fun resetDefaultEventBus() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
