/*
 * Prepares a plain toolbar binding like the cart version: font, support action bar with title and
 * home-as-up flag, and optional elevation shadow.
 */
package app.cart.toolbar

import android.app.Activity
import android.view.ViewOutlineProvider
import androidx.appcompat.app.AppCompatActivity
import app.ui.extensions.setActionBarFlags
import app.binding2.ToolbarBinding
import app.ui.ext.applyFontToToolbar

fun ToolbarBinding.setupToolbar(activity: Activity?, title: String, elevated: Boolean = false, showHomeAsUp: Boolean = true) {
    toolbar.applyFontToToolbar(activity, 1)

    if (activity is AppCompatActivity) {
        activity.apply {
            setSupportActionBar(toolbar)
            setActionBarFlags(showHomeAsUp)
            setTitle(title)
        }
    }

    // BACKGROUND takes the outline from the background drawable so elevation casts a shadow. A
    // null provider gives no outline, so no shadow shows.
    appBar.outlineProvider = if (elevated) ViewOutlineProvider.BACKGROUND else null
}
