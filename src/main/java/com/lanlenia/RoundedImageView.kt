/*
 * Clips the image's drawing to a rounded rectangle that covers the whole view, with corners of 8
 * dp.
 */
package com.lanlenia

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose content is clipped to a rectangle with rounded corners.
 */
open class RoundedImageView : AppCompatImageView {

    /**
     * 8 dp in pixels; at density 2 this is 16 px.
     */
    private val cornerRadius = 8 * resources.displayMetrics.density
    private val clipPath = Path()
    private val bounds = RectF()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt from the current width and height on every draw, so it follows size
        // changes.
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
        // save and restore limit the clip to the superclass's drawing, leaving the canvas
        // unclipped afterwards.
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
    }
}
