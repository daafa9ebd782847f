/*
 * Small view and activity helpers for action bar home flags, the soft keyboard and toasts. The
 * action bar flags are set as one group, and the fragment variants do nothing when the fragment
 * has no context or no AppCompatActivity host.
 */
package app.ui.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * All three home flags take the same value; nothing happens when the activity has no support
 * action bar.
 */
fun AppCompatActivity.setActionBarFlags(visible: Boolean = true) {
    this.supportActionBar?.setDisplayHomeAsUpEnabled(visible)
    this.supportActionBar?.setDisplayShowHomeEnabled(visible)
    this.supportActionBar?.setHomeButtonEnabled(visible)
}

fun Fragment.setFragmentActionBarFlags(visible: Boolean = true) {
    // Skipped silently when the fragment is detached, since activity is then null, or when the
    // host is not an AppCompatActivity.
    if (this.activity is AppCompatActivity) {
        val activity = this.activity as AppCompatActivity
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(visible)
        activity.supportActionBar?.setDisplayShowHomeEnabled(visible)
        activity.supportActionBar?.setHomeButtonEnabled(visible)
    }
}

/**
 * Uses this view's window token, so the view must be attached to a window.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 also hide a keyboard opened with showKeyboard's SHOW_FORCED.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {

    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
}

/**
 * Default duration is short; this and the text variant need a live activity as context.
 */
fun Activity.showToast(resourceId : Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, resourceId, duration).show()
}

fun Activity.showToastText(text : String, duration : Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}

/**
 * Skipped when the fragment is detached and has no context.
 */
fun Fragment.showFragmentToast(resourceId : Int, duration: Int = Toast.LENGTH_SHORT) {
    context?.let {
        Toast.makeText(it, resourceId, duration).show()
    }

}

/**
 * Unlike the other toasts, this one is always long and shows nothing when the text is null.
 */
fun Fragment.showFragmentToastText(text : String?) {
    context?.let { ctx ->
        text?.let {  Toast.makeText(ctx, it, Toast.LENGTH_LONG).show() }

    }
}
