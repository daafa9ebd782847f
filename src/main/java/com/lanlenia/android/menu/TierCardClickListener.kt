/*
 * Handles clicks by checking which dialog button is activated and then confirming or cancelling
 * the selection through the fragment. The clicked view is disabled during that step.
 */
package com.lanlenia.android.menu

import android.os.SystemClock
import android.view.View
import app.binding2.DialogButtonsBinding
import app.ui.ext.lastClickTime
import app.ui.ext.lastClickTime

class TierCardClickListener(
    private val clickTarget: View,
    private val dialogButtons: DialogButtonsBinding,
    private val fragment: MenuFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentClickTime = SystemClock.elapsedRealtime()

        val lastClickTime = clickTarget.lastClickTime

        // Ignore clicks that follow the previous one within 500 ms
        if (currentClickTime - lastClickTime > 500L) {
            view.isEnabled = false

            // Positive is checked first: if both buttons are activated, only confirmSelection
            // runs. If neither is activated, the click is accepted but has no effect.
            when {
                dialogButtons.positiveButton.isActivated -> fragment.confirmSelection()
                dialogButtons.negativeButton.isActivated -> fragment.cancelSelection()
            }

            view.isEnabled = true
        }

        clickTarget.lastClickTime = SystemClock.elapsedRealtime()
    }
}
