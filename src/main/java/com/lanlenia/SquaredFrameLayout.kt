/*
 * Frame layout that forces its measured height to equal its measured width after the children have
 * been measured against the original specs.
 */
package com.lanlenia

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SquaredFrameLayout : FrameLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
