/*
 * Colors substrings of its text by adding ForegroundColorSpan objects to a cached SpannableString
 * copy and setting that copy back as the text. highlightLinks finds each given string and hands
 * its range to applyColorSpan. Because the cache is reused while the plain text is unchanged,
 * several highlighted ranges from successive calls stay visible together.
 */
package com.lanlenia

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lanlenia.R.color as Color2
import app.textutil.applyStyledAttributes

open class PizzaTextView : AppCompatTextView {

    private var spannableString: SpannableString? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyStyledAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        applyStyledAttributes(context, attrs)
    }

    /**
     * Built from the text and reused while the text stays the same. Spans from earlier calls
     * accumulate, and a later text change starts a fresh copy.
     */
    fun getSpannableString(): SpannableString? {
        // The text is compared as a plain string, so setting the spanned copy back as the text
        // does not reset the cache.
        if (spannableString == null || spannableString.toString() != text.toString()) spannableString = SpannableString(text.toString())
        return spannableString
    }


    /**
     * start and end are character offsets into the current text, with end exclusive. Offsets
     * outside the text make setSpan throw IndexOutOfBoundsException. Empty or null text returns
     * without changes.
     */
    fun applyColorSpan(start: Int, end: Int, colorResId: Int) {
        val text = text
        if (text == null || text.isEmpty()) return
        val spannable = getSpannableString()
        spannable?.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorResId)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        setText(spannable)
    }

    fun highlightLinks(highlightColorResId: Int, vararg linkText: String) {

        val text = text
        if (text == null || text.isEmpty()) return

        linkText.indices.forEach {

            if (linkText[it] == null || linkText[it].isEmpty()) return@forEach

            // The search is case-sensitive and only finds the first occurrence. For example, in
            // "See terms and terms", "terms" colors only the range 4 to 9.
            val startIndex = this.text.toString().indexOf(linkText[it], 0, false)
            // skip link texts that do not occur in the text
            if (startIndex < 0) return@forEach
            this.applyColorSpan(startIndex, startIndex + linkText[it].length, highlightColorResId)

        }
    }

    /**
     * Uses the app's link highlight color resource for every given string.
     */
    fun setHilightText(vararg linkText: String) {
        highlightLinks(Color2.text_link_highlight, *linkText)
    }

}
