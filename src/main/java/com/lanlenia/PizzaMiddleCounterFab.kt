/*
 * Draws a round badge with a count over a floating action button and animates it in or out when
 * the count changes. The constructor measures the widest label once to fix the badge size, and
 * takes the badge colour from an attribute, falling back to the button's tint or colour
 * background. Setting count clamps it, refreshes the cached label and, once the view is laid out,
 * starts an ObjectAnimator that drives scale through a custom Property. Each animation step posts
 * a redraw, and onDraw sizes the circles and text by that scale.
 */
package com.lanlenia

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.Property
import android.view.animation.OvershootInterpolator

import androidx.core.view.ViewCompat

import com.lanlenia.R.styleable as Styleable

import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlin.math.max

/**
 * A version of a [FloatingActionButton] that shows a badge with a count.
 * Any number greater than 99 shows as "99+".
 */
open class PizzaMiddleCounterFab : FloatingActionButton {

    companion object {
        private const val MAX_COUNT = 99
        private const val MAX_COUNT_TEXT = "99+"
        private const val TEXT_SIZE_DP = 11
        private const val PADDING_DP = 2
        private val SHADOW_COLOR = Color.parseColor("#33000000")
        private val OVERSHOOT_INTERPOLATOR = OvershootInterpolator()
    }

    /**
     * The number shown in the badge. Negative values are stored as 0.
     * The badge shows while the count is greater than 0.
     */
    var count: Int = 0
        set(value) {
            // Equal values return early, so the label is not refreshed and no animation starts; a
            // negative value still differs from a stored 0, passes this check and is stored as 0.
            if (value == field) return

            field = if (value > 0) value else 0

            updateCountText()
            // Before the first layout no animation runs, so a count set during setup is drawn
            // straight away at full scale.
            if (ViewCompat.isLaidOut(this)) {
                animateBadge()
            }
        }

    private var countText: String? = null

    private val textPaint: Paint
    private val backgroundPaint: Paint
    private val shadowPaint: Paint
    private val textHeight: Float
    private val textSizePx: Float
    /**
     * Its size is fixed in the constructor; onDraw only moves it.
     */
    private val badgeBounds: Rect
    private val animDuration: Int
    private var animator: ObjectAnimator? = null
    /**
     * Multiplies the badge radius and text size in onDraw; scaleProperty writes it during an
     * animation, and it keeps the last value written.
     */
    private var scale = 1f
    private val scratchRect: Rect

    /**
     * onDraw relies on this to keep drawing a shrinking badge after count has already dropped to
     * 0.
     */
    private val isAnimating: Boolean
        get() {
            return animator?.isRunning == true
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val array = context.theme.obtainStyledAttributes(attrs, Styleable.PizzaCounterFab, 0, 0)
        useCompatPadding = true

        val density = resources.displayMetrics.density
        textSizePx = (TEXT_SIZE_DP * density)
        val paddingPx = (PADDING_DP * density)

        animDuration = resources.getInteger(android.R.integer.config_shortAnimTime)
        scale = 1f

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.style = Paint.Style.STROKE
        textPaint.color = Color.WHITE
        textPaint.textSize = textSizePx
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = Typeface.SANS_SERIF

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint.style = Paint.Style.FILL
        // Starts from the Paint's default colour, is replaced by the tint's default colour or a
        // plain colour background, and the attribute value then overrides both.
        var backgroundColor = backgroundPaint.color
        val backgroundTint = backgroundTintList
        if (backgroundTint != null) {
            backgroundColor = backgroundTint.defaultColor
        } else {
            val fabBackground = background
            if (fabBackground is ColorDrawable) {
                backgroundColor = fabBackground.color
            }
        }
        backgroundPaint.color = array.getColor(Styleable.PizzaCounterFab_badgeBackgroundColor, backgroundColor)
        array.recycle()

        shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        shadowPaint.style = Paint.Style.FILL
        shadowPaint.color = SHADOW_COLOR

        val textBoundsRect = Rect()
        textPaint.getTextBounds(MAX_COUNT_TEXT, 0, MAX_COUNT_TEXT.length, textBoundsRect)
        textHeight = textBoundsRect.height().toFloat()
        // Half the larger of text width and height, plus padding; e.g. "99+" measuring 20px wide
        // and 8px high with 2px padding gives 10 + 2 = 12, so size is 24.
        val bounds = max(textPaint.measureText(MAX_COUNT_TEXT), textHeight) / 2f + paddingPx

        // The badge is sized so that the widest text ("99+") plus padding
        // fits inside its circle.
        val size = (2 * bounds).toInt()
        badgeBounds = Rect(0, 0, size, size)
        scratchRect = Rect()
        // Fills countText from the starting count of 0, so onDraw has a label if an animation
        // begins.
        updateCountText()
    }

    private fun updateCountText() {
        countText = if (count > MAX_COUNT) MAX_COUNT_TEXT else count.toString()
    }

    private fun animateBadge() {
        val startValue: Float
        val endValue: Float
        // A count of 0 shrinks the badge from full size to nothing; any positive count grows it
        // from nothing, even when the badge was already showing.
        if (count == 0) {
            startValue = 1f
            endValue = 0f
        } else {
            startValue = 0f
            endValue = 1f
        }

        // The running animator is cancelled before the field is replaced, so two animators never
        // write scale at the same time.
        if (isAnimating) {
            animator?.cancel()
        }

        // The overshoot interpolator makes scale briefly pass its end value before settling on it.
        animator = ObjectAnimator.ofObject(this, scaleProperty, null, startValue, endValue)
        animator?.interpolator = OVERSHOOT_INTERPOLATOR
        animator?.setDuration(animDuration.toLong())

        animator?.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawing continues while an animation runs, so the shrink to 0 stays visible even though
        // count is already 0.
        if (count > 0 || isAnimating) {

            if (getContentRect(scratchRect)) {
                // The offset comes from the badge's own width; e.g. width 24 moves the left edge
                // to 38 (24 × 1.62 = 38.88, truncated) and the top edge to 24.
                badgeBounds.offsetTo((badgeBounds.width() * 1.62).toInt(), badgeBounds.width())
            }

            val centerX = badgeBounds.centerX().toFloat()
            val centerY = badgeBounds.centerY().toFloat()
            // The radius is a third of the badge width times scale; width 24 at scale 1 gives
            // radius 8.
            val width = badgeBounds.width() / 3f * scale

            canvas.drawCircle(centerX, centerY, width, backgroundPaint)
            // The shadow colour is painted over the same circle after the background, so it tints
            // the fill.
            canvas.drawCircle(centerX, centerY, width, shadowPaint)
            // The text size follows the same scale as the circle, and the baseline is shifted down
            // by half the measured text height to centre the label vertically.
            textPaint.textSize = textSizePx * scale
            canvas.drawText(
                countText!!,
                centerX,
                centerY + textHeight / 2f,
                textPaint
            )
        }
    }

    /**
     * The getter always returns 0f; the animator is given explicit start and end values, so it
     * does not read the current value.
     */
    private val scaleProperty: Property<PizzaMiddleCounterFab, Float> =
        object : Property<PizzaMiddleCounterFab, Float>(Float::class.javaPrimitiveType, "animation") {
            override operator fun set(pizzaCounterFab: PizzaMiddleCounterFab, value: Float?) {
                scale = value!!
                postInvalidateOnAnimation() // won't redraw otherwise
            }

            override fun get(pizzaCounterFab: PizzaMiddleCounterFab): Float {
                return 0f
            }
        }
}
