/*
 * Extension helpers through which customizations reach views. Color and font strings are parsed
 * here. A parse or load failure prints a stack trace and yields null, so callers skip that setting
 * instead of crashing.
 */
package app.ui.customization

import android.content.res.AssetManager
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView

/**
 * Sets color, then font, then size, each only when set. useDefaultTextSize true keeps the view's
 * existing size.
 */
fun Customization.applyCustomization(textView: TextView, useDefaultTextSize: Boolean) {
    textFontColor?.let {
        textView.applyTextColor(it)
    }
    textFontName?.let {
        textView.applyTypeface(it)
    }
    if (!useDefaultTextSize) {
        textView.applyTextSize(textFontSize)
    }
}

fun Customization.applyCustomizationToAll(textViews: Array<TextView>, useDefaultTextSize: Boolean = false) {
    for (view in textViews) {
        applyCustomization(view, useDefaultTextSize)
    }
}

/**
 * The string is a path inside the app's assets. A RuntimeException from loading is caught so a
 * missing or bad font gives null.
 */
fun String.loadTypeface(assets: AssetManager): Typeface? {
    return try {
        Typeface.createFromAsset(assets, this)
    } catch (e: RuntimeException) {
        e.printStackTrace()
        null
    }
}

/**
 * Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException
 * otherwise, which becomes null here.
 */
fun String.parseColor(): Int? {
    return try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        null
    }
}

fun TextView.applyTypeface(fontName: String) {
    val typeface = fontName.loadTypeface(context.assets)
    setTypeface(typeface)
}

fun TextView.applyTextColor(hexColor: String) {
    hexColor.parseColor()?.let {
        setTextColor(it)
    }
}

fun TextView.applyTextSize(textSize: Int) {
    // Sizes of 0 or less count as unset. The value is passed to setTextSize(float), which reads it
    // in scaled pixels.
    if (textSize > 0) {
        setTextSize(textSize.toFloat())
    }
}
