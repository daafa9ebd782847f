package com.lanlenia.android.common

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import com.lanlenia.android.coupons.SignedInMember
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A user at the launcher: starts the manifest's launcher and follows each screen that the program opens, as the
 * host would. A started screen of the app is created and resumed over the one that started it; one that finishes
 * hands its result to the screen below, which resumes. Intents for other apps (browser, dialler, share) are kept
 * in [outside].
 */
class Screens(private val app: SignedInMember) {
    private class Open(val controller: ActivityController<out Activity>, val intent: Intent) {
        val activity: Activity get() = controller.get()
    }

    private val open = mutableListOf<Open>()
    val outside = mutableListOf<Intent>()

    /** The screen on top. */
    val top: Activity get() = open.last().activity

    /** The program's start from the launcher icon. */
    fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        return start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    }

    /** A screen started from outside the app, as a link or a notification's tap starts it. */
    fun start(intent: Intent): Activity {
        push(intent)
        return settle()
    }

    /** Taps a shown view and follows what it opens. */
    fun tap(view: View): Activity {
        assertTrue("${if (view.id == View.NO_ID) view else view.resources.getResourceEntryName(view.id)} is not shown", view.isShown)
        assertTrue(view.performClick())
        return settle()
    }

    fun tap(id: Int): Activity = tap(top.findViewById<View>(id))

    fun back(): Activity {
        (top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        return settle()
    }

    inline fun <reified T : Activity> on(): T {
        assertTrue("on ${top.javaClass.name}", top is T)
        return top as T
    }

    /** Idles, opening each screen that is started and closing each that finishes, until [until] holds. */
    fun settle(until: () -> Boolean = { true }): Activity {
        var quiet = 0
        app.waitFor { (if (step()) 0.also { quiet = 0 } else ++quiet) >= 5 && until() }
        return top
    }

    /** One turn: true if a screen opened or closed. */
    private fun step(): Boolean {
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (started != null) {
            val resolved = started.resolveActivity(RuntimeEnvironment.getApplication().packageManager)
            if (resolved?.packageName == RuntimeEnvironment.getApplication().packageName) push(started) else outside += started
            return true
        }
        val finished = open.lastOrNull { it.activity.isFinishing } ?: return false
        val wasTop = finished === open.last()
        open.remove(finished)
        finished.controller.pause()
        if (wasTop && open.isNotEmpty()) {
            val below = open.last()
            below.controller.restart()
            runCatching { shadowOf(below.activity).receiveResult(finished.intent, shadowOf(finished.activity).resultCode, shadowOf(finished.activity).resultIntent) }
            below.controller.resume()
        }
        finished.controller.stop().destroy()
        return true
    }

    private fun push(intent: Intent) {
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            open.forEach { it.controller.pause().stop().destroy() }
            open.clear()
        }
        val type = Class.forName(intent.resolveActivity(RuntimeEnvironment.getApplication().packageManager).className)
        val below = open.lastOrNull()?.takeUnless { it.activity.isFinishing }
        below?.controller?.pause()
        @Suppress("UNCHECKED_CAST")
        open += Open(Robolectric.buildActivity(type as Class<Activity>, intent).setup(), intent)
        below?.controller?.stop()
    }
}
