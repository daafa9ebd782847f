/*
 * A span that draws and measures text in a given Typeface. Any bold or italic style the old paint
 * had but the new typeface lacks is imitated on the paint.
 */
package app.ui.customization

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    private fun applyTypeface(paint: Paint) {
        val old = paint.typeface
        val oldStyle = old?.style ?: 0

        // Styles the new typeface lacks are emulated on the paint
        val fakeStyle = oldStyle and typeface.style.inv()
        if (fakeStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fakeStyle and Typeface.ITALIC != 0) {
            // A negative skew slants the glyphs to the right, like italic.
            paint.textSkewX = -0.25f
        }

        paint.typeface = typeface
    }

    override fun updateDrawState(paint: TextPaint?) {
        paint?.let {
            applyTypeface(it)
        }
    }

    /**
     * Measuring uses the same typeface as drawing, so the layout sizes match the drawn text.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }
}
