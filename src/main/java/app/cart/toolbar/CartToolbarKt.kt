/*
 * Prepares a cart toolbar binding. It applies the toolbar font and, for an AppCompatActivity,
 * makes the toolbar the support action bar with the given title. It also shows or hides the cart
 * counter.
 */
package app.cart.toolbar

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.ui.extensions.setActionBarFlags
import app.binding2.ToolbarCartBinding
import app.ui.ext.applyFontToToolbar
import app.ui.ext.setVisible

fun ToolbarCartBinding.setupToolbarCart(activity: Activity?, title: String, showCounter: Boolean = false, count: Int? = null) {
    toolbar.applyFontToToolbar(activity, 1)

    // A null or non-AppCompat activity skips action bar setup, but the font and counter are still
    // set.
    if (activity is AppCompatActivity) {
        activity.apply {
            setSupportActionBar(toolbar)
            setActionBarFlags()
            setTitle(title)
        }
    }
    cartCounter.setVisible(showCounter)

    // A null count leaves the counter's earlier value.
    count?.let { itCount ->
        cartCounter.count = itCount
    }

}
