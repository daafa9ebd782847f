package app.ui.extensions

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * A screen's fragment ends its activity, or sets the activity's result for the screen that opened
 * it. A detached fragment does nothing.
 */
fun Fragment.setResult(resultCode: Int, data: Intent? = null) {
    activity?.setResult(resultCode, data)
}

fun Fragment.finish() {
    activity?.finish()
}

fun Fragment.setActivityResult(resultCode: Int, data: Intent? = null) = setResult(resultCode, data)

fun Fragment.finishActivity() = finish()
