/*
 * Extension helpers for TextView that set HTML text, scale and tint compound drawables, turn on
 * scrolling, strike-through or underline, and apply a text appearance. Each helper changes its
 * receiver at once. setScrollable, enableStrikeThrough and setUnderline only add state when passed
 * true and leave the view unchanged on false, while setStrikeThrough can also clear its flag.
 */
package app.ui.ext

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.method.ScrollingMovementMethod
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.widget.TextViewCompat
import app.textutil.toSpanned
import app.ui.util.getResourceIdFromAttr
import app.utils.applyColorFilter

/**
 * TextView with HTML text.
 */
fun TextView.setHtmlText(source: String?) {
    // A null or empty source leaves the current text as it is rather than clearing it.
    if (!source.isNullOrEmpty()) text = source.toSpanned()
}

/**
 * Set drawables, default tint color and scale factor,
 * A defaultTintColor of Int.MAX_VALUE skips tinting.
 */
fun TextView.setDrawablesTintAndScale(
        left: Drawable?, top: Drawable?,
        right: Drawable?, bottom: Drawable?,
        @ColorInt defaultTintColor: Int,
        defaultScaleFactor: Double
) {
    // Bounds are scaled before tinting, and tinting acts on the same drawable instances; a factor
    // of 1.5 on a 24x24 intrinsic drawable gives 36x36 bounds.
    setCompoundDrawablesScaled(left, top, right, bottom, defaultScaleFactor)
    if (defaultTintColor != Int.MAX_VALUE) {
        if (left != null) left.applyColorFilter(defaultTintColor)
        if (top != null) top.applyColorFilter(defaultTintColor)
        if (right != null) right.applyColorFilter(defaultTintColor)
        if (bottom != null) bottom.applyColorFilter(defaultTintColor)
    }
}

inline fun TextView.setScrollable(isScrollable: Boolean) {
    // A new ScrollingMovementMethod is set on each call, and false does not remove a movement
    // method already set.
    if (isScrollable) movementMethod = ScrollingMovementMethod()
}

inline fun TextView.enableStrikeThrough(enabled: Boolean) {
    if (enabled) paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

/**
 * A condition to determine the paint flags for striking through text.
 *
 * @receiver TextView
 * @param [enabled] is the condition.
 */
inline fun TextView.setStrikeThrough(enabled: Boolean) {
    // Clearing ANDs with the inverted flag, so other paint flags such as underline are kept.
    paintFlags = if (enabled) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

fun TextView.setTextColorFromRes(resId: Int) {
    // This applies a whole text appearance, not only a color, using the id that
    // getResourceIdFromAttr returns for resId.
    TextViewCompat.setTextAppearance(this, context.getResourceIdFromAttr(resId))
}

fun TextView.setUnderline(underline: Boolean) {
    if (underline) {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
