/*
 * Handles clicks by clearing the menu in the fragment's view model, then refreshing the menu view
 * and closing the menu. The clicked view is disabled only while these three calls run.
 */
package com.lanlenia.android.menu

import android.os.SystemClock
import android.view.View
import app.ui.ext.lastClickTime
import app.ui.ext.lastClickTime

class ClearMenuClickListener(
    private val clickTarget: View,
    private val fragment: MenuFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentClickTime = SystemClock.elapsedRealtime()

        val lastClickTime = clickTarget.lastClickTime

        // Ignore clicks that follow the previous one within 500 ms
        if (currentClickTime - lastClickTime > 500L) {
            view.isEnabled = false

            fragment.viewModel.clearMenu()

            fragment.updateMenuView()
            fragment.closeMenu()

            view.isEnabled = true
        }

        // The time is stored even for dropped clicks, so taps 300 ms apart keep being dropped; a
        // click goes through only after a gap of more than 500 ms.
        clickTarget.lastClickTime = SystemClock.elapsedRealtime()
    }
}
