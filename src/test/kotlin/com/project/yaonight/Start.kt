package com.project.yaonight

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The start (not a test): the backend stand-in on 127.0.0.1, the app created from the manifest, its LAUNCHER activity
 * opened under Robolectric, and what the screen shows printed. Run: mvn -B -q test -Dtest=Start
 */
class Start : AppTest() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Opens whichever activity the manifest marks as LAUNCHER.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        waitUntil { true }
        // Dialog windows are separate from the activity's decor view, so their text is collected
        // separately.
        val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        println("== ${activity.javaClass.simpleName} (backend ${server.baseUrl})")
        (listOf(activity.window.decorView) + dialogs).forEach { root -> texts(root).forEach { println(it) } }
    }

    /**
     * Depth-first in child order. Hidden subtrees and blank texts are left out.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
