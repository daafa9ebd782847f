/*
 * Sets a button's text with a drawable drawn over the first character, left-padded with spaces.
 * For example, "Pay" with extraLength 2 becomes "  Pay", and the icon replaces the first space.
 * The padded text must have at least one character for the span.
 */
package app.ui.ext

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.widget.Button
import androidx.annotation.DrawableRes

fun Button.setIconText(context: Context, text: String, @DrawableRes drawableRes: Int, extraLength: Int) {
    // The icon span covers index 0, so the padding goes before the text.
    val ss = SpannableString(text.padStart(text.length + extraLength))
    // Centre alignment exists only from API 29; older versions fall back to baseline alignment.
    val alignment =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) DynamicDrawableSpan.ALIGN_CENTER else ImageSpan.ALIGN_BASELINE
    ss.setSpan(ImageSpan(context, drawableRes, alignment), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(ss)

}
