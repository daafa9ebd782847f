/*
 * Tints a drawable with one color using SRC_IN, so the color shows only where the drawable itself
 * has alpha.
 */
package app.utils

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

fun Drawable.applyColorFilter(@ColorInt color: Int) {
    colorFilter = PorterDuffColorFilter(
        color,
        PorterDuff.Mode.SRC_IN
    )
}
