/*
 * A SearchView that reads a font selector from its XML attributes and applies it, from either
 * constructor, to the inner query text field.
 */
package com.lanlenia

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.SearchView

import com.lanlenia.R.styleable as Styleable

import app.textutil.applyFontToView

import com.lanlenia.R

open class PizzaSearchView : SearchView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyCustomFont(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        applyCustomFont(context, attrs)
    }

    private fun applyCustomFont(context: Context, attrs: AttributeSet) {
        // The query field is found by the search_src_text id, which is available here because
        // super has already inflated the SearchView layout.
        val textView = findViewById<TextView>(R.id.search_src_text)
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.PizzaSearchView)
        // Without the attribute, the font selector defaults to 1.
        val fontInt = typedArray.getInt(Styleable.PizzaSearchView_customFont, 1)
        typedArray.recycle()

        // Apply the configured font to the query text field.
        context.assets.applyFontToView(textView, fontInt)
    }
}
