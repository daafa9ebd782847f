/*
 * Small view helpers: one toggles an image between VISIBLE and GONE, and one sets a click listener
 * that runs a no-argument action.
 */
package app.challenge.ui

import android.view.View
import android.widget.ImageView
import co.solvilix.android.threeds.customization.RoundedButton

internal fun ImageView.setImageVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

internal fun RoundedButton.setOnClick(action: () -> Unit) {
    setOnClickListener { action.invoke() }
}
