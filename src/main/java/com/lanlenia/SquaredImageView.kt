/*
 * Image view that squares itself after normal measuring, copying one measured side onto the other.
 */
package com.lanlenia

import android.content.Context
import android.util.AttributeSet
import com.lanlenia.R.styleable as Styleable

class SquaredImageView : PizzaImageView {

    /**
     * Read from SquaredImageView_refer; it defaults to 1 when the attribute is absent.
     */
    private var refer = 0

    private fun applyAttributes(context: Context, attributeSet: AttributeSet) {
        val ta = context.obtainStyledAttributes(attributeSet, Styleable.SquaredImageView)
        refer = ta.getInt(Styleable.SquaredImageView_refer, 1)
        ta.recycle()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }


    /**
     * With refer 1, a 300×180 measurement becomes 300×300; with any other value it becomes
     * 180×180.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (refer == 1) setMeasuredDimension(measuredWidth, measuredWidth)

        else setMeasuredDimension(measuredHeight, measuredHeight)
    }
}
