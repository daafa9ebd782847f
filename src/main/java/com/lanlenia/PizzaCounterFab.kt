/*
 * Draws a circular count badge over the top-right corner of the floating action button's content
 * area and animates it by scaling the circle and the text together. Setting count normalizes the
 * value and refreshes the label through updateLabel. Once the view has been laid out, it also
 * starts an ObjectAnimator whose custom property writes scale and requests a redraw on each frame.
 * onDraw then reads count, label and scale to paint the badge, its border and the text.
 */
package com.lanlenia

import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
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
 * A [FloatingActionButton] that can display a numeric count badge in its top-right corner.
 * The count is set via [count]; values greater than 99 are displayed as "99+".
 */
open class PizzaCounterFab @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatingActionButton(context, set, defStyleAttr) {

    companion object {
        private val BADGE_COLOR = Color.parseColor("#D13238")
        private const val MAX_COUNT = 99
        private const val MAX_LABEL = "99+"
        /**
         * Converted to pixels with the display density in init, so 11 at density 2 gives a text
         * size of 22 px.
         */
        private const val TEXT_SIZE_DP = 11
        /**
         * One interpolator instance is shared by all badges. It overshoots past the target before
         * settling, so scale briefly goes beyond its end value.
         */
        private val OVERSHOOT_INTERPOLATOR = OvershootInterpolator()
    }

    /**
     * Multiplier for both the badge radius and the text size. It is set to 1 in init and
     * afterwards driven by the animator.
     */
    private var scale: Float = 0f
    private val textPaint: Paint
    private val badgePaint: Paint
    private val borderPaint: Paint
    private val textSize: Float
    private val textHeight: Float
    /**
     * A square sized once in init from the "99+" label. onDraw moves it to the top-right corner of
     * the content rect before each draw.
     */
    private val badgeBounds: Rect
    /**
     * Reused on every draw to receive the content rect, so onDraw allocates no new Rect.
     */
    private val anchorBounds: Rect
    private val animationDuration: Int
    private var label: String? = null
    private var animator: ObjectAnimator? = null
    /**
     * set stores the animated value in scale and schedules a redraw on the next animation frame.
     * get always returns 0, so the animator depends on the explicit start and end values passed in
     * startAnimation.
     */
    private val animationProperty: Property<PizzaCounterFab, Float> = object : Property<PizzaCounterFab, Float>(Float::class.java, "animation") {
        override fun set(pizzaCounterFab: PizzaCounterFab, value: Float?) {
            scale = value!!
            postInvalidateOnAnimation()
        }

        override fun get(pizzaCounterFab: PizzaCounterFab): Float {
            return 0f
        }
    }

    /**
     * The badge count. Negative values are stored as 0. Counts greater than 99 are displayed as "99+".
     */
    var count: Int = 0
        set(count) {
            // Returning early on an unchanged value keeps the animation from restarting.
            if (count == field) {
                return
            }
            // Clamps negative input, so -3 is stored as 0, which hides the badge.
            field = if (count <= 0) 0 else count
            updateLabel()
            // Before the first layout the value changes without animation, and scale stays at the
            // 1 set in init.
            if (ViewCompat.isLaidOut(this)) {
                startAnimation()
            }
        }

        /**
         * Order matters here. textSize must be set before textPaint copies it, textPaint must
         * exist before the badge size is measured with it, and the styled attributes are recycled
         * only after badgePaint has read its color.
         */
        init {
            val styledAttributes = context.theme.obtainStyledAttributes(
                set,
                Styleable.PizzaCounterFab,
                0,
                0
            )
            setUseCompatPadding(true)
            val density = resources.displayMetrics.density
            textSize = TEXT_SIZE_DP.toFloat() * density
            // Every badge transition uses the platform's short animation duration.
            animationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)
            scale = 1.0f
            textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = Color.WHITE
                textSize = this@PizzaCounterFab.textSize
                textAlign = Paint.Align.CENTER
                typeface = Typeface.SANS_SERIF
            }
            badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                // The fallback badge color is the button's background tint default, else the color
                // of a plain ColorDrawable background, else the paint's current color. The
                // badgeBackgroundColor attribute overrides all of these.
                var color = color
                val backgroundTintList = backgroundTintList
                if (backgroundTintList != null) {
                    color = backgroundTintList.defaultColor
                } else {
                    val background = background
                    if (background is ColorDrawable) {
                        color = background.color
                    }
                }
                this.color = styledAttributes.getColor(
                    Styleable.PizzaCounterFab_badgeBackgroundColor,
                    color
                )
            }
            styledAttributes.recycle()
            borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = BADGE_COLOR
            }
            val textBounds = Rect()
            textPaint.getTextBounds(MAX_LABEL, 0, MAX_LABEL.length, textBounds)
            textHeight = textBounds.height().toFloat()
            // The badge diameter is the larger of the "99+" text width and its height, truncated
            // to whole pixels, so it is sized for the longest label updateLabel can produce.
            val badgeSize = (max(
                textPaint.measureText(MAX_LABEL), textHeight
            ) / 2.0f * 2).toInt()
            badgeBounds = Rect(0, 0, badgeSize, badgeSize)
            anchorBounds = Rect()
            // Sets the initial label to "0", so onDraw always finds a non-null label.
            updateLabel()
        }

    private fun updateLabel() {
        // For example, 150 becomes "99+" and 42 becomes "42".
        label = if (count > MAX_COUNT) MAX_LABEL else count.toString()
    }

    private val isAnimating: Boolean
        get() {
            val animator = this.animator
            return animator != null && animator.isRunning
        }

    /**
     * A count of 0 shrinks the badge from full size to nothing, and any other count grows it from
     * nothing, so even a change from 3 to 4 replays the grow animation. A running animation is
     * cancelled first, so two animators never write scale at once.
     */
    private fun startAnimation() {
        var fromValue: Float
        var toValue: Float
        if (count == 0) {
            fromValue = 1f
            toValue = 0f
        } else {
            fromValue = 0f
            toValue = 1f
        }
        if (isAnimating) {
            animator!!.cancel()
        }
        // With a null evaluator, ObjectAnimator falls back to its default float evaluator for the
        // two values.
        animator = ObjectAnimator.ofObject(
            this,
            animationProperty,
            null as TypeEvaluator<Float>?,
            fromValue,
            toValue
        )
        animator!!.interpolator = OVERSHOOT_INTERPOLATOR
        animator!!.duration = animationDuration.toLong()
        animator!!.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The badge is also drawn while an animation runs, which lets the hide animation shrink it
        // after count has reached 0.
        if (count > 0 || isAnimating) {
            // If the content rect is unavailable, the badge keeps its last position, which is the
            // view's top-left corner at first.
            if (getContentRect(anchorBounds)) {
                // left plus width is the content's right edge. Subtracting the diameter aligns the
                // badge's right edge with it.
                badgeBounds.offsetTo(
                    anchorBounds.left + anchorBounds.width() - badgeBounds.width(),
                    anchorBounds.top
                )
            }
            val centerX = badgeBounds.centerX().toFloat()
            val centerY = badgeBounds.centerY().toFloat()
            // With a 30 px badge and a scale of 0.5, the radius is 7.5 px.
            val badgeRadius = badgeBounds.width() / 2.0f * scale
            canvas.drawCircle(centerX, centerY, badgeRadius, badgePaint)
            // Both circles share one radius; the border is a stroke, so it rings the badge and the
            // badge color shows inside it.
            canvas.drawCircle(centerX, centerY, badgeRadius, borderPaint)
            textPaint.textSize = this.textSize * scale
            val textOffset = textHeight / 2.0f
            // drawText places text by its baseline, so moving the baseline half the measured text
            // height below the center roughly centers the glyphs vertically.
            canvas.drawText(label!!, centerX, centerY + textOffset, textPaint)
        }
    }

    }
