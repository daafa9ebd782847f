package ext

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Keeps the view clear of the status bar: its top padding follows the window's top inset.
 */
fun applyTopInset(view: View) {
    val top = view.paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        v.updatePadding(top = top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        insets
    }
}
