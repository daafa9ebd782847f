package extensions

import android.app.Activity

/** True while the activity can still show a dialog: neither finishing nor destroyed. */
fun Activity.isValid(): Boolean = !isFinishing && !isDestroyed

/** The same check for callers that take the activity as an argument. */
object ActivityChecks {
    fun isAlive(activity: Activity): Boolean = activity.isValid()
}
