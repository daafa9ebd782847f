/*
 * Provides a checked text view that colors part of its current text with the text_link_highlight
 * color. setHilightText finds the substring, and applySpan replaces the text with a colored
 * SpannableString.
 */
package com.lanlenia

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import com.lanlenia.R.color as Colors
import app.textutil.applyStyledAttributes

class PizzaCheckedTextView : AppCompatCheckedTextView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyStyledAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyStyledAttributes(context, attrs)
    }

    /**
     * Rebuilds a plain SpannableString from the text, so any earlier spans, including a previous
     * highlight, are dropped. Null or empty text leaves the view untouched, and start and end must
     * lie within the text or setSpan throws.
     */
    fun applySpan(start: Int, end: Int) {
        val currentText = text
        if (currentText != null && currentText.length != 0) {
            val spannable = SpannableString(currentText.toString())
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, Colors.text_link_highlight)),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            text = spannable
        }
    }

    fun setHilightText(linkText: String) {
        val currentText = text
        if (currentText != null && currentText.length != 0 && linkText.length != 0) {
            // Only the first occurrence is highlighted. For the text "Read terms and terms" and
            // the link "terms", start is 5 and the span covers 5 up to 10.
            val start = currentText.toString().indexOf(linkText)
            if (start >= 0) {
                applySpan(start, linkText.length + start)
            }
        }
    }
}
