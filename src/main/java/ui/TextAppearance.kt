package ui

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.widget.TextViewCompat

/**
 * Applies the text appearance style that the theme attribute [attr] points at (the cart's promo
 * field switches between headline styles this way).
 */
fun TextView.setTextAppearanceAttr(@AttrRes attr: Int) {
    val value = TypedValue()
    if (context.theme.resolveAttribute(attr, value, true)) {
        TextViewCompat.setTextAppearance(this, value.resourceId)
    }
}
