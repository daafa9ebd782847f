package app.share

import androidx.fragment.app.Fragment
import datetime.ProgressDialogHost

/**
 * Shows or hides the loading dialog of the screen that hosts this fragment: the nearest parent
 * fragment, or else the activity, that hosts one. Without such a host nothing is shown.
 */
fun Fragment.showBanner(show: Boolean = true) {
    val host = generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<ProgressDialogHost>().firstOrNull()
        ?: activity as? ProgressDialogHost
        ?: return
    host.showDialogWithLifecycle(lifecycle, show)
}
