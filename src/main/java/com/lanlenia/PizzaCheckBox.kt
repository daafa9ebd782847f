/*
 * Defines a check box that hands its XML attributes to applyStyledAttributes in both constructors
 * and offers a lazily built SpannableString of its label.
 */
package com.lanlenia

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import app.textutil.applyStyledAttributes

class PizzaCheckBox : AppCompatCheckBox {
    private var spannableString: SpannableString? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyStyledAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyStyledAttributes(context, attrs)
    }

    /**
     * Built from the label at the first call and then cached, so later label changes do not reach
     * the returned instance.
     */
    fun getSpannableString(): SpannableString? {
        if (spannableString == null) {
            spannableString = SpannableString(text.toString())
        }
        return spannableString
    }
}
