/*
 * Web view whose measured height is capped at a pixel limit read from the PizzaWebView_maxHeight
 * attribute.
 */
package com.lanlenia

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import com.lanlenia.R.styleable as Styleable

open class PizzaWebView : WebView {

    /**
     * The limit in pixels; it stays -1 when the attribute is absent.
     */
    var maxHeight = -1

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attributeSet: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attributeSet, Styleable.PizzaWebView)
        maxHeight = ta.getDimensionPixelSize(Styleable.PizzaWebView_maxHeight, -1)
        ta.recycle()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is replaced with an AT_MOST spec of maxHeight, so the content
        // can be shorter than the cap but never taller.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST))
    }
}
