/*
 * Handles clicks by opening again the category the view model reports as selected, disabling the
 * clicked view during the call.
 */
package com.lanlenia.android.menu

import android.os.SystemClock
import android.view.View
import app.ui.ext.lastClickTime
import app.ui.ext.lastClickTime

class ReloadMenuClickListener(
    private val clickTarget: View,
    private val fragment: MenuFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentClickTime = SystemClock.elapsedRealtime()

        val lastClickTime = clickTarget.lastClickTime

        // Ignore clicks that follow the previous one within 500 ms
        if (currentClickTime - lastClickTime > 500L) {
            view.isEnabled = false

            // The selected id is read from the view model at each click, so a selection changed
            // since the last click is used right away.
            fragment.openCategory(
                view = fragment.view,
                categoryId = fragment.viewModel.getSelectedCategoryId(),
            )

            view.isEnabled = true
        }

        clickTarget.lastClickTime = SystemClock.elapsedRealtime()
    }
}
