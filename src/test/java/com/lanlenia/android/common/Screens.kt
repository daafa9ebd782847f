package com.lanlenia.android.common

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.activity.ComponentActivity
import com.lanlenia.android.coupons.SignedInMember
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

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
        assertTrue("${runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("view")} is not shown", view.isShown)
        assertTrue(view.performClick())
        return settle()
    }

    fun tap(id: Int): Activity = tap(top.findViewById<View>(id))

    /** Taps the shown view that reads [text], or the row that holds it, once it shows. */
    fun tap(text: String): Activity {
        settle { runCatching { shown(text) }.isSuccess }
        return tap(shown(text).row())
    }

    /** The shown view on top that reads [text]. */
    fun shown(text: String, root: View = top.window.decorView): View =
        root.allViews.firstOrNull { it is TextView && it.text.toString() == text && it.isShown }
            ?: throw AssertionError("\"$text\" is not shown")

    fun back(): Activity {
        (top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        return settle()
    }

    inline fun <reified T : Activity> on(): T {
        assertTrue("on ${top.javaClass.name}", top is T)
        return top as T
    }

    /**
     * Idles, opening each screen that is started and closing each that finishes, until [until] holds; the screens'
     * clock moves on 50 ms a turn, as a user's time passes, so that their delayed steps run.
     */
    fun settle(until: () -> Boolean = { true }): Activity {
        var quiet = 0
        app.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            (if (step()) 0.also { quiet = 0 } else ++quiet) >= 5 && until()
        }
        return top
    }

    /** One turn: true if a screen opened or closed. */
    private fun step(): Boolean {
        // Robolectric hands back the last started first; screens open in the order they were started.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList().asReversed()
        started.forEach {
            val resolved = it.resolveActivity(RuntimeEnvironment.getApplication().packageManager)
            if (resolved?.packageName == RuntimeEnvironment.getApplication().packageName) push(it) else outside += it
        }
        if (started.isNotEmpty()) return true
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
        val type = Class.forName(intent.resolveActivity(RuntimeEnvironment.getApplication().packageManager).className)
        // A cleared task closes every screen; a cleared top closes the screen of that class and those above it.
        val cleared = if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) 0
            else if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) open.indexOfFirst { it.activity.javaClass == type } else -1
        if (cleared >= 0) open.subList(cleared, open.size).apply { forEach { it.controller.pause().stop().destroy() }; clear() }
        val below = open.lastOrNull()?.takeUnless { it.activity.isFinishing }
        below?.controller?.pause()
        @Suppress("UNCHECKED_CAST")
        open += Open(Robolectric.buildActivity(type as Class<Activity>, intent).setup(), intent)
        below?.controller?.stop()
    }
}

/** The texts of the text views under this view. */
fun View.texts(): List<String> = allViews.filterIsInstance<TextView>().map { it.text.toString() }.toList()

/** The row that a label stands in: its nearest ancestor that takes taps. */
fun View.row(): View = generateSequence(this) { it.parent as? View }.first { it.hasOnClickListeners() }
