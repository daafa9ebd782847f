package app.ui.ext

import android.os.SystemClock
import android.view.View

/**
 * Runs [action] on a click unless the last accepted click was less than 500 ms ago, the interval
 * the screens' own click checks use with [lastClickTime].
 */
fun View.setDebouncedClickListener(action: (View) -> Unit) {
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - view.lastClickTime > 500) {
            view.lastClickTime = now
            action(view)
        }
    }
}
