package app.ui.ext

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Applies a typeface to text and emulates any style the old paint had but the new typeface lacks.
 * For example, old BOLD_ITALIC (3) with an ITALIC (2) typeface gives 3 and not 2 = 1, so bold is
 * faked. Measuring and drawing both call it, so the text width matches what is drawn.
 */
open class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    open fun applyTypeface(paint: Paint) {
        val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
        val fakeStyle = oldStyle and typeface.style.inv()
        if (fakeStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fakeStyle and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = typeface
    }

    override fun updateDrawState(drawState: TextPaint) {
        applyTypeface(drawState);
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint);
    }
}
