/*
 * Defines an image view that reads the same URL and tint attributes as the image button, plus an
 * aspectRatio string. It loads a non-empty URL through loadImageWithCache and forces its measured
 * height to follow width divided by the ratio. Tinting uses the same deferred scheme:
 * setSafeCompatImageTintList applies a color filter at once and the compat tint on the next
 * layout, unless compatTinted was already set by an explicit call.
 */
package com.lanlenia

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.lanlenia.R.styleable as Styleable
import app.ui.ext.doOnNextLayout
import app.ui.ext.loadImageWithCache
import app.ui.ext.setTintColor
import app.ui.ext.setTintFromColorRes
import app.ui.util.toColorStateList

/**
 *
 * The following table describes some of the common tags that can appear within PizzaImageView
 *
 *
 * <table style='border-collapse: collapse;'>
 * <tr><th>Tag</th><th>Description</th></tr>
 * <tr><td>[Styleable.PizzaImageView_url]</td><td>image url.</td></tr>
</table> *
 */
open class PizzaImageView : AppCompatImageView {
    private var compatTinted: Boolean = false
    /**
     * Width divided by height. A value of 1.0 leaves the measurement from super.onMeasure
     * unchanged.
     */
    private var aspectRatio = 1.0f

    /**
     * The code-only constructor still runs applyAttributes, with a null attribute set.
     */
    constructor(context: Context) : super(context) {
        applyAttributes(context, null)
    }

    private fun applyAttributes(context: Context, set: AttributeSet?) {
        val styledAttributes = context.obtainStyledAttributes(set, Styleable.PizzaImageView)
        val url = styledAttributes.getString(Styleable.PizzaImageView_url)
        val backgroundCompat = styledAttributes.getColor(Styleable.PizzaImageView_backgroundTintCompat, Int.MAX_VALUE)
        val tintCompat = styledAttributes.getColor(Styleable.PizzaImageView_tintCompat, Int.MAX_VALUE)
        if (backgroundCompat != Int.MAX_VALUE) {
            ViewCompat.setBackgroundTintList(this, context.toColorStateList(backgroundCompat))
        }
        if (tintCompat != Int.MAX_VALUE) {
            setSafeCompatImageTintList(tintCompat)
        }
        val aspectStr = styledAttributes.getString(Styleable.PizzaImageView_aspectRatio)
        if (aspectStr != null) {
            // For "16:9" the ratio is 16/9, about 1.78. A side that does not parse falls back to
            // 1, so "16:x" gives 16.
            val ratios = aspectStr.split(":")
            this.aspectRatio = if (ratios.size == 2) {
                (ratios[0].toFloatOrNull() ?: 1.0f) / (ratios[1].toFloatOrNull() ?: 1.0f)
            } else {
                1.0f  // default if format is wrong
            }
        } else {
            aspectRatio = 1.0f // default
        }

        styledAttributes.recycle()

        if (!url.isNullOrEmpty()) {
            loadImageWithCache(url)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width measured by super is kept and the height is derived from it, ignoring the
        // height constraint. For example, a ratio of "2:1" at width 300 gives a height of 150.
        if (aspectRatio != 1.0f) {
            val width = measuredWidth
            val height = (width / aspectRatio).toInt()
            setMeasuredDimension(width, height)
        }
    }

    /**
     * Flags an explicit tint, so the block queued by setSafeCompatImageTintList leaves this color
     * in place.
     */
    fun setCompatImageTintList(color: Int) {
        compatTinted = true
        setTintColor(color)
    }

    fun setCompatImageTintListByColorId(colorId: Int) {
        compatTinted = true
        setTintFromColorRes(colorId)
    }

    /**
     * Shows the color at once through a color filter and applies the compat tint on the next
     * layout, but only if neither explicit tint setter has run before then.
     */
    fun setSafeCompatImageTintList(color: Int) {
        setColorFilter(color)
        doOnNextLayout {
            if (!compatTinted) {
                setCompatImageTintList(color)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    /**
     * Wraps one color int in a ColorStateList and applies it as the background tint through
     * ViewCompat.
     */
    fun setBackgroundTintList(color: Int) {
        ViewCompat.setBackgroundTintList(this, context.toColorStateList(color))
    }

    /**
     * Resolves the color resource with this view's context and forwards the result to
     * setBackgroundTintList.
     */
    fun setBackgroundTintListByColorId(colorId: Int) {
        setBackgroundTintList(ContextCompat.getColor(context, colorId))
    }
}
