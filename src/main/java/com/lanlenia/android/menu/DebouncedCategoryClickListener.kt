/*
 * Debounced click listener that opens the pizza-of-the-month category, using the fragment's root
 * view and an id from the view model.
 */
package com.lanlenia.android.menu

import android.os.SystemClock
import android.view.View
import app.ui.ext.lastClickTime

internal class DebouncedCategoryClickListener(private val target: View, private val fragment: MenuFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignores repeated clicks within 500 ms.
        if (SystemClock.elapsedRealtime() - target.lastClickTime > 500L) {
            v.isEnabled = false
            fragment.openCategory(fragment.getView(), fragment.viewModel.getPizzaOfTheMonthCategoryId())
            v.isEnabled = true
        }
        // Stamped even for dropped clicks, so taps under 500 ms apart keep being ignored.
        target.lastClickTime = SystemClock.elapsedRealtime()
    }
}
