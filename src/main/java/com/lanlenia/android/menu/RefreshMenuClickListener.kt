/*
 * Handles clicks by opening a fixed category through the fragment, disabling the clicked view
 * during the call.
 */
package com.lanlenia.android.menu

import android.os.SystemClock
import android.view.View
import app.ui.ext.lastClickTime
import app.ui.ext.lastClickTime

class RefreshMenuClickListener(
    private val clickTarget: View,
    private val fragment: MenuFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentClickTime = SystemClock.elapsedRealtime()

        val lastClickTime = clickTarget.lastClickTime

        // Ignore clicks that follow the previous one within 500 ms
        if (currentClickTime - lastClickTime > 500L) {
            view.isEnabled = false

            // The category id is always 1, whatever the view model has selected. fragment.view is
            // null when the fragment has no view, and it is passed on as it is.
            fragment.openCategory(
                view = fragment.view,
                categoryId = 1,
            )

            view.isEnabled = true
        }

        clickTarget.lastClickTime = SystemClock.elapsedRealtime()
    }
}
