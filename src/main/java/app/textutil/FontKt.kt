/*
 * Maps font choices to typefaces loaded from the bundled font assets and applies them to a
 * TextPaint or a TextView. The apply helpers take a numeric index in which 1, 2 and 3 select
 * regular, medium and bold. Any other index only logs a debug message and leaves the current
 * typeface in place. Each call loads the typeface from assets again instead of reusing an earlier
 * one.
 */
package app.textutil

import android.content.res.AssetManager
import android.graphics.Typeface
import android.text.TextPaint
import android.util.Log
import android.widget.TextView
import app.locale.FontIconStyle

fun AssetManager.createTypeface(font: FontIconStyle): Typeface? {
    return when (font) {
        FontIconStyle.FC_ICONIC_REGULAR -> {
            Typeface.createFromAsset(this, "fonts/font_fc_iconic_regular.ttf")
        }
        FontIconStyle.FC_ICONIC_MEDIUM -> {
            Typeface.createFromAsset(this, "fonts/font_fc_iconic_medium.ttf")
        }
        FontIconStyle.FC_ICONIC_BOLD -> {
            Typeface.createFromAsset(this, "fonts/font_fc_iconic_bold.ttf")
        }
        else -> {
            // Any other FontIconStyle has no bundled file and yields null.
            null
        }
    }
}

fun AssetManager.applyFontToPaint(textPaint: TextPaint, fontIndex: Int) {
    when (fontIndex) {
        1 -> {
            textPaint.typeface = this.createTypeface(FontIconStyle.FC_ICONIC_REGULAR)
        }
        2 -> {
            textPaint.typeface = this.createTypeface(FontIconStyle.FC_ICONIC_MEDIUM)
        }
        3 -> {
            textPaint.typeface = this.createTypeface(FontIconStyle.FC_ICONIC_BOLD)
        }
        else -> {
            Log.d(textPaint.javaClass.simpleName, "cannot find font index: $fontIndex")
        }
    }
}

fun AssetManager.applyFontToView(textView: TextView?, fontIndex: Int) {
    when (fontIndex) {
        1 -> {
            // With a null TextView the safe-call assignment is skipped, and the right-hand side is
            // not evaluated, so no typeface is loaded.
            textView?.typeface = this.createTypeface(FontIconStyle.FC_ICONIC_REGULAR)
        }
        2 -> {
            textView?.typeface = this.createTypeface(FontIconStyle.FC_ICONIC_MEDIUM)
        }
        3 -> {
            textView?.typeface = this.createTypeface(FontIconStyle.FC_ICONIC_BOLD)
        }
        else -> {
            Log.d(this.javaClass.simpleName, "cannot find font index: $fontIndex")
        }
    }
}
