/*
 * Handles clicks by sending the ShowSplash action to the fragment's view model. The view stays
 * disabled only while handleAction runs.
 */
package com.lanlenia.android.menu

import app.action.ShowSplash2 as ShowSplash
import android.os.SystemClock
import android.view.View
import app.ui.ext.lastClickTime
import app.ui.ext.lastClickTime

class MenuTabClickListener(
    private val clickTarget: View,
    private val fragment: MenuFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentClickTime = SystemClock.elapsedRealtime()

        val lastClickTime = clickTarget.lastClickTime

        // Ignore clicks that follow the previous one within 500 ms
        if (currentClickTime - lastClickTime > 500L) {
            view.isEnabled = false

            fragment.viewModel.handleAction(
                action = ShowSplash,
            )

            view.isEnabled = true
        }

        // Taking a fresh reading here, not reusing currentClickTime, means the 500 ms window is
        // measured from the end of handling.
        clickTarget.lastClickTime = SystemClock.elapsedRealtime()
    }
}
