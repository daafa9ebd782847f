package app.extensions

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

/**
 * Readies the host activity for a screen that draws its own close button: the action bar is hidden.
 */
fun updateActivityUi(activity: Activity) {
    (activity as? AppCompatActivity)?.supportActionBar?.hide()
}
