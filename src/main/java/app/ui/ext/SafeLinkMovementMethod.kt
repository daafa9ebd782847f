package app.ui.ext

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * Safe Link Movement Method
 * Ignores exceptions thrown while handling touch events.
 */
object SafeLinkMovementMethod : LinkMovementMethod() {

    /**
     * Any exception from link handling is swallowed, and the touch is reported as consumed so it
     * does not reach the TextView's other handling.
     */
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(widget, buffer, event)
        } catch (e: Exception) {
            true
        }
    }
}
