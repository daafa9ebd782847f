/*
 * A radio button that applies its styled attributes in both constructors and exposes its text as a
 * SpannableString.
 */
package com.lanlenia

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRadioButton

import app.textutil.applyStyledAttributes

class PizzaRadioButton : AppCompatRadioButton {
    private var spannableText: SpannableString? = null
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyStyledAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        applyStyledAttributes(context, attrs)
    }

    // Lazy initialization for the spannable text
    val spannableString: SpannableString
        get() {
            // The SpannableString is built from the text on first access and then reused, so later
            // text changes are not reflected in it.
            if (spannableText == null) {
                spannableText = SpannableString(text.toString())
            }
            return spannableText!!
        }
}
