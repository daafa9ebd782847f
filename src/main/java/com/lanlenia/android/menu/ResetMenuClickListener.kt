/*
 * Handles clicks by resetting the menu and then cancelling the selection through the fragment. The
 * clicked view is disabled while the two calls run.
 */
package com.lanlenia.android.menu

import android.os.SystemClock
import android.view.View
import app.ui.ext.lastClickTime
import app.ui.ext.lastClickTime

class ResetMenuClickListener(
    private val clickTarget: View,
    private val fragment: MenuFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentClickTime = SystemClock.elapsedRealtime()

        val lastClickTime = clickTarget.lastClickTime

        // Ignore clicks that follow the previous one within 500 ms
        if (currentClickTime - lastClickTime > 500L) {
            view.isEnabled = false

            // resetMenu always runs before cancelSelection, and both run within one accepted
            // click.
            fragment.resetMenu()
            fragment.cancelSelection()

            view.isEnabled = true
        }

        clickTarget.lastClickTime = SystemClock.elapsedRealtime()
    }
}
