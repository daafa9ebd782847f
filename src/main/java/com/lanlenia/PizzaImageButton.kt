/*
 * Defines an image button that reads optional URL, background tint and image tint attributes, and
 * starts loadImageWithCache when the URL is non-empty. When adjustViewBounds is on and exactly one
 * dimension is fixed, onMeasure derives the other dimension from the drawable's intrinsic size.
 * Image tint goes through setsafeCompatImageTintList, which applies a color filter at once and
 * defers setCompatImageTintList to the next layout. That deferred call is skipped if an explicit
 * tint call has already set compatTinted.
 */
package com.lanlenia

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.lanlenia.R.styleable as Styleable
import app.ui.ext.doOnNextLayout
import app.ui.ext.isChildPressDelayed
import app.ui.ext.loadImageWithCache
import app.ui.ext.setTintColor
import app.ui.ext.setTintFromColorRes
import app.ui.util.toColorStateList
import kotlin.math.min

class PizzaImageButton : AppCompatImageButton {

    /**
     * Set by either explicit tint setter. Once it is true, a pending deferred tint from
     * setsafeCompatImageTintList is skipped, so the explicit tint wins.
     */
    private var compatTinted: Boolean = false
    /**
     * Kept in step with adjustViewBounds by the setAdjustViewBounds override, so onMeasure can
     * read it.
     */
    private var adjustBounds: Boolean = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun applyAttributes(context: Context, set: AttributeSet) {
        val styledAttributes = context.obtainStyledAttributes(set, Styleable.PizzaImageView)
        val url = styledAttributes.getString(Styleable.PizzaImageView_url)
        // getColor returns Int.MAX_VALUE when the attribute is absent, so the checks below apply
        // only colors that were actually set.
        val backgroundCompat = styledAttributes.getColor(Styleable.PizzaImageView_backgroundTintCompat, Int.MAX_VALUE)
        val tintCompat = styledAttributes.getColor(Styleable.PizzaImageView_tintCompat, Int.MAX_VALUE)
        if (backgroundCompat != Int.MAX_VALUE) {
            ViewCompat.setBackgroundTintList(this, context.toColorStateList(backgroundCompat))
        }
        if (tintCompat != Int.MAX_VALUE) {
            setsafeCompatImageTintList(tintCompat)
        }

        // The URL was already read into a local variable, so the image load can start after the
        // typed array is released.
        styledAttributes.recycle()
        if (!url.isNullOrEmpty()) {
            loadImageWithCache(url)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without a drawable there is no intrinsic size to derive from, so measuring falls back to
        // the default.
        if (drawable == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        if (adjustBounds) {
            val imageWidth = drawable.intrinsicWidth
            val imageHeight = drawable.intrinsicHeight
            var measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
            var measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            var finalWidth: Int
            if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
                // For example, a 200x100 drawable with an exact height of 50 gives a width of
                // 200*50/100 = 100.
                finalWidth = imageWidth * measuredHeight / imageHeight
                // Unless isChildPressDelayed() holds, the derived width is capped at the
                // available width.
                if (isChildPressDelayed()) {
                    setMeasuredDimension(finalWidth, measuredHeight)
                } else {
                    setMeasuredDimension(min(finalWidth, measuredWidth), min(measuredHeight, measuredHeight))
                }
            } else if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                // In the mirror case, an exact width derives the height. For example, 200x100 at
                // width 80 gives 40, capped at the available height unless
                // isChildPressDelayed() holds.
                val finalHeight = imageHeight * measuredWidth / imageWidth
                if (isChildPressDelayed()) {
                    setMeasuredDimension(measuredWidth, finalHeight)
                } else {
                    setMeasuredDimension(min(measuredWidth, measuredWidth), min(finalHeight, measuredHeight))
                }
            } else {
                // When both dimensions or neither are exact, there is nothing to derive, so the
                // default measurement applies.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun setAdjustViewBounds(adjustViewBounds: Boolean) {
        // The flag is stored locally for onMeasure, while super still applies the framework's own
        // handling.
        adjustBounds = adjustViewBounds
        super.setAdjustViewBounds(adjustViewBounds)
    }

    /**
     * Marks the view as explicitly tinted, so a deferred tint from setsafeCompatImageTintList does
     * not overwrite this one.
     */
    fun setCompatImageTintList(color: Int) {
        compatTinted = true
        setTintColor(color)
    }

    /**
     * Same as the color variant, but passes a color resource id to setTintFromColorRes.
     */
    fun setCompatImageTintListByColorId(colorId: Int) {
        compatTinted = true
        setTintFromColorRes(colorId)
    }

    fun setsafeCompatImageTintList(color: Int) {
        // The color filter shows the color immediately. The compat tint goes into the block given
        // to doOnNextLayout, which skips it if compatTinted has been set by then.
        setColorFilter(color)
        doOnNextLayout {
            if (!compatTinted) {
                setCompatImageTintList(color)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    /**
     * Wraps a single color int in a ColorStateList and applies it through ViewCompat rather than
     * the platform setter.
     */
    fun setBackgroundTintList(color: Int) {
        ViewCompat.setBackgroundTintList(this, context.toColorStateList(color))
    }

    fun setBackgroundTintListByColorId(colorId: Int) {
        // Resolves the resource id against this view's context before applying it as a background
        // tint.
        setBackgroundTintList(ContextCompat.getColor(context, colorId))
    }
}
