/*
 * Handles clicks by calling the fragment's processIntent, disabling the clicked view during the
 * call.
 */
package com.lanlenia.android.menu

import android.os.SystemClock
import android.view.View
import app.ui.ext.lastClickTime
import app.ui.ext.lastClickTime

class ShowDialogClickListener(
    private val clickTarget: View,
    private val fragment: MenuFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentClickTime = SystemClock.elapsedRealtime()

        val lastClickTime = clickTarget.lastClickTime

        // Ignore clicks that follow the previous one within 500 ms
        if (currentClickTime - lastClickTime > 500L) {
            view.isEnabled = false

            // Only clicks that follow the stored time on clickTarget by more than 500 ms reach
            // this call.
            fragment.processIntent()

            view.isEnabled = true
        }

        clickTarget.lastClickTime = SystemClock.elapsedRealtime()
    }
}
