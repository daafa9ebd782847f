/*
 * Rounded image view that squares itself after normal measuring. It copies the measured width when
 * refer is 1, the default, and the measured height otherwise. For example, a 200×120 measurement
 * becomes 200×200 with refer 1 and 120×120 with any other value.
 */
package com.lanlenia

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.lanlenia.R.styleable as Styleable

class RoundedSquaredImageView : RoundedImageView {

    private var refer = 0

    /**
     * The suppression is needed because lint expects a styleable named after the class, while this
     * one reuses SquaredImageView's.
     */
    @SuppressLint("CustomViewStyleable")
    private fun initAttributes(context: Context, attributeSet: AttributeSet) {
        val ta = context.obtainStyledAttributes(attributeSet, Styleable.SquaredImageView)
        refer = ta.getInt(Styleable.SquaredImageView_refer, 1)
        ta.recycle()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (refer == 1) setMeasuredDimension(measuredWidth, measuredWidth)

        else setMeasuredDimension(measuredHeight, measuredHeight)
    }
}
