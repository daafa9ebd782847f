// Stand-in for the live-chat SDK's queue view and activity tracking (the SDK is not served by any
// registry): a text view that shows the queue position, the estimated wait or why the chat ended.
package chat

import android.app.Activity
import android.widget.TextView
import java.lang.ref.WeakReference

class QueueView(
    activity: Activity,
    private val style: QueueStyle,
    private val minWaitTime: Int,
    private val maxWaitTime: Int
) : TextView(activity) {

    fun update(state: ChatSessionState, position: Int, estimatedWaitTime: Int) {
        when {
            state != ChatSessionState.Initializing -> text = state.name
            style == QueueStyle.Position -> updatePosition(position)
            else -> updateEstimatedWaitTime(estimatedWaitTime, position)
        }
    }

    fun updatePosition(position: Int) {
        text = if (position < 0) "" else position.toString()
    }

    /** The estimate is shown in seconds, kept between the view's minimum and maximum. */
    fun updateEstimatedWaitTime(estimatedWaitTime: Int, position: Int) {
        text = if (estimatedWaitTime < 0) "" else "${estimatedWaitTime.coerceIn(minWaitTime, maxWaitTime)} s"
    }

    fun showChatEnded(endReason: ChatEndReason) {
        text = endReason.name
    }
}

interface ActivityTracker {
    fun getCurrentActivity(): Activity?
}

class ActivityReference<T : Activity> private constructor(activity: T?) {
    private val reference = WeakReference(activity)

    fun get(): T? = reference.get()

    companion object {
        fun <T : Activity> empty() = ActivityReference<T>(null)

        fun <T : Activity> create(activity: T) = ActivityReference(activity)
    }
}
