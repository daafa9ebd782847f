/*
 * Applies a font style from the PizzaTabLayout styleable to the tabs, in both constructors. The
 * style is attribute index 0, defaulting to 1, and it is passed to applyTabFonts after the
 * TypedArray is recycled.
 */
package com.lanlenia.android.common.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.minor.pizzacompany.R.styleable as Styleable
import app.textutil.applyTabFonts

class PizzaTabLayout : TabLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        applyStyleAttrs(context, attrs)
    }

    constructor(
            context: Context,
            attrs: AttributeSet,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

        applyStyleAttrs(context, attrs)
    }

    private fun applyStyleAttrs(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, Styleable.PizzaTabLayout)
        val fontStyle = a.getInt(0, 1)
        a.recycle()

        this.applyTabFonts(fontStyle)
    }
}
