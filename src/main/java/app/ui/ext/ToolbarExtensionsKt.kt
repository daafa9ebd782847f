/*
 * Applies a font to each direct TextView child of a Toolbar. Nested views are not reached, and a
 * null context skips them all.
 */
package app.ui.ext

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.textutil.applyFontToView

/** Apply font to toolbar. **/
fun Toolbar.applyFontToToolbar(context: Context?, fontType: Int) {
    val views = (0 until childCount).map { getChildAt(it) }
    val textViews = views.filterIsInstance<TextView>()
    for (textView in textViews) {
        context?.assets?.applyFontToView(textView, fontType)
    }
}
