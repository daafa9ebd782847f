/*
 * Plain view whose measured height is always set equal to its measured width, producing a square.
 */
package com.lanlenia

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SquaredView : View {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
