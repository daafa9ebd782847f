/*
 * Reads a TextView's PizzaTextView XML attributes and applies them. These cover drawables with
 * tint and scale, an optional background tint, underline, strike-through, HTML text, scrolling,
 * and a font chosen by index, and subpixel text is turned on last. All attributes are read before
 * the typed array is recycled.
 */
package app.textutil

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.minor.pizzacompany.R
import app.ui.ext.enableStrikeThrough
import app.ui.ext.setDrawablesTintAndScale
import app.ui.ext.setHtmlText
import app.ui.ext.setScrollable
import app.ui.ext.setUnderline
import app.ui.util.getDrawableOrNull
import app.ui.util.toColorStateList

fun TextView.applyStyledAttributes(context: Context, attrs: AttributeSet?) {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PizzaTextView)

    // The font index defaults to 1 when the attribute is absent, and it is passed to
    // applyFontToView at the end.
    val customFont = typedArray.getInt(R.styleable.PizzaTextView_customFont, 1)

    val underline = typedArray.getBoolean(R.styleable.PizzaTextView_underline, false)

    val strikeThrough = typedArray.getBoolean(R.styleable.PizzaTextView_strikeThrough, false)

    val scrollable = typedArray.getBoolean(R.styleable.PizzaTextView_scrollable, false)

    val htmlText = typedArray.getString(R.styleable.PizzaTextView_htmlText)

    // When the attribute is absent, -1 is the resource id handed to getDrawableOrNull.
    val drawableLeft = context.getDrawableOrNull(
        typedArray.getResourceId(R.styleable.PizzaTextView_drawableLeftCompat, -1)
    )

    val drawableTop = context.getDrawableOrNull(
        typedArray.getResourceId(R.styleable.PizzaTextView_drawableTopCompat, -1)
    )

    val drawableRight = context.getDrawableOrNull(
        typedArray.getResourceId(R.styleable.PizzaTextView_drawableRightCompat, -1)
    )

    val drawableButtom = context.getDrawableOrNull(
        typedArray.getResourceId(R.styleable.PizzaTextView_drawableButtomCompat, -1)
    )

    val scaleBound = typedArray.getFloat(R.styleable.PizzaTextView_scaledBound, 1f).toDouble()

    // Integer.MAX_VALUE is the default when this attribute is absent. Unlike the background tint
    // below, this value is passed on without a check.
    val colorState = typedArray
        .getColor(R.styleable.PizzaTextView_drawableTintCompat,
            Integer.MAX_VALUE)

    apply {
        setDrawablesTintAndScale(
            drawableLeft,
            drawableTop,
            drawableRight,
            drawableButtom,
            colorState,
            scaleBound
        )

        val backgroundTint = typedArray
            .getColor(R.styleable.PizzaTextView_backgroundTintCompat,
                Integer.MAX_VALUE)

        // The background tint list is replaced only when the attribute was set, so an existing
        // tint is kept otherwise.
        if (backgroundTint != Integer.MAX_VALUE) {
            ViewCompat.setBackgroundTintList(this,
                context.toColorStateList(backgroundTint))
        }
        // Recycle only after the last typedArray read, because reads from a recycled TypedArray
        // throw.
        typedArray.recycle()
        setUnderline(underline)
        enableStrikeThrough(strikeThrough)
        setHtmlText(htmlText)
        setScrollable(scrollable)
        context.assets.applyFontToView(this, customFont)
        paintFlags = paintFlags or Paint.SUBPIXEL_TEXT_FLAG
    }
}
