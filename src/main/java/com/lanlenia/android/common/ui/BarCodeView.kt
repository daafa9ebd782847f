/*
 * Draws a square view that holds a QR bitmap stretched over its full area, with an optional
 * scan-frame drawable on top. onMeasure forces the height to match the width and recomputes the
 * rectangles that onDraw uses. setBarCode builds the bitmap from a string, and the bitmap setter
 * invalidates the view so the new code gets drawn.
 */
package com.lanlenia.android.common.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.minor.pizzacompany.R.styleable as Styleable
import app.textutil.percentOf
import app.utils.createQrBitmap
import com.minor.pizzacompany.R

class BarCodeView : View {
    /**
     * Starts as true, then takes the styled attribute at index 0, which also defaults to true.
     */
    private var showFrame: Boolean

    private val bounds = Rect()
    private val boundsF = RectF()

    private val frameRect = Rect()
    private val frameRectF = RectF()

    private var barCodeBitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        showFrame = true
        // Lets vector drawables such as the scan frame load from resources; this switch applies to
        // the whole process, not just this view.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        loadAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        showFrame = true
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        loadAttributes(context, attrs)
    }

    fun loadAttributes(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, Styleable.BarCodeView)
        showFrame = ta.getBoolean(0, true)
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        // The frame is drawn after the bitmap so it stays on top, and its drawable is looked up
        // again on every draw.
        barCodeBitmap?.let { canvas?.drawBitmap(it, null, frameRectF, null) }
        if (showFrame) {
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_scan_frame_accent
            )?.apply {
                setBounds(frameRect)
                canvas?.let { draw(it) }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height always follows width, so a 400 by 600 measure becomes 400 by 400.
        setMeasuredDimension(measuredWidth, measuredWidth)
        bounds.set(
            0,
            0,
            measuredWidth,
            measuredWidth
        )
        boundsF.set(bounds)

        // The frame sits between percentOf 10 and 90 of the width, while the bitmap box spans 0 to
        // 100.
        frameRect.set(
            percentOf(10, measuredWidth.toDouble()).toInt(),
            percentOf(10, measuredWidth.toDouble()).toInt(),
            percentOf(90, measuredWidth.toDouble()).toInt(),
            percentOf(90, measuredWidth.toDouble()).toInt()
        )
        frameRectF.set(
            percentOf(0, measuredWidth.toDouble()).toFloat(),
            percentOf(0, measuredWidth.toDouble()).toFloat(),
            percentOf(100, measuredWidth.toDouble()).toFloat(),
            percentOf(100, measuredWidth.toDouble()).toFloat()
        )
    }

    fun setBarCode(barCode: String) {
        // Uses the parent's measured width for the QR size when there is a parent. If
        // createQrBitmap returns null, the previous bitmap stays.
        if (parent is ViewGroup) {
            val parent = parent as ViewGroup
            barCode.createQrBitmap(parent.measuredWidth)?.let { barCodeBitmap = it }
        } else {
            barCode.createQrBitmap(measuredWidth)?.let { barCodeBitmap = it }
        }
    }
}
