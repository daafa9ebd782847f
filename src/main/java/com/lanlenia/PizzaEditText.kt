/*
 * Defines an edit text whose two constructors both read the PizzaEditText styleable through
 * applyAttributes. It reads a custom font, underline, strike-through, scrolling, four compound
 * drawables with a tint and a scale, a background tint, a validation mode and an error string. The
 * font is applied last, after the typed array is recycled. getSpannableString lazily caches a
 * SpannableString of the text.
 */
package com.lanlenia

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import com.lanlenia.R.styleable as Styleable
import app.textutil.applyFontToView
import app.ui.ext.enableStrikeThrough
import app.ui.ext.setDrawablesTintAndScale
import app.ui.ext.setScrollable
import app.ui.ext.setUnderline
import app.ui.util.getDrawableOrNull
import app.ui.util.toColorStateList

open class PizzaEditText : AppCompatEditText {
    private var errorString: String? = null
    private var validateMode: Int = 0
    private var spannableString: SpannableString? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, set: AttributeSet) {
        val styledAttributes = context.obtainStyledAttributes(set, Styleable.PizzaEditText)
        // Defaults when an attribute is absent: font 1 and validate mode 1, with underline,
        // strike-through and scrolling all off.
        val customFont = styledAttributes.getInt(Styleable.PizzaEditText_customFont, 1)
        val underline = styledAttributes.getBoolean(Styleable.PizzaEditText_underline, false)
        val strikeThrough = styledAttributes.getBoolean(Styleable.PizzaEditText_strikeThrough, false)
        validateMode = styledAttributes.getInt(Styleable.PizzaEditText_validate, 1)
        errorString = styledAttributes.getString(Styleable.PizzaEditText_errorString)
        val scrollable = styledAttributes.getBoolean(Styleable.PizzaTextView_scrollable, false)
        styledAttributes.getString(Styleable.PizzaTextView_htmlText)
        // Each side's resource id defaults to -1 when unset and is then resolved through
        // getDrawableOrNull.
        val drawableLeftCompat = context.getDrawableOrNull(styledAttributes.getResourceId(Styleable.PizzaTextView_drawableLeftCompat, -1))
        val drawableTopCompat = context.getDrawableOrNull(styledAttributes.getResourceId(Styleable.PizzaTextView_drawableTopCompat, -1))
        val drawableRightCompat = context.getDrawableOrNull(styledAttributes.getResourceId(Styleable.PizzaTextView_drawableRightCompat, -1))
        val drawableBottomCompat = context.getDrawableOrNull(styledAttributes.getResourceId(Styleable.PizzaTextView_drawableButtomCompat, -1))
        // The scale attribute defaults to 1.0 and is widened to Double for
        // setDrawablesTintAndScale.
        val scaledBound = styledAttributes.getFloat(Styleable.PizzaTextView_scaledBound, 1.0f).toDouble()
        // Int.MAX_VALUE is the tint passed when drawableTintCompat is unset.
        setDrawablesTintAndScale(drawableLeftCompat,
               drawableTopCompat,
               drawableRightCompat,
               drawableBottomCompat,
                defaultTintColor = styledAttributes.getColor(Styleable.PizzaTextView_drawableTintCompat, Int.MAX_VALUE),
                defaultScaleFactor = scaledBound)
        // Int.MAX_VALUE is what getColor returns when the attribute is absent, so the existing
        // background tint is left alone unless backgroundTintCompat is given.
        val backgroundCompat = styledAttributes.getColor(Styleable.PizzaTextView_backgroundTintCompat, Int.MAX_VALUE)
        if (backgroundCompat != Int.MAX_VALUE) {
            ViewCompat.setBackgroundTintList(this, context.toColorStateList(backgroundCompat))
        }

        setUnderline(underline)
        enableStrikeThrough(strikeThrough)
        setScrollable(scrollable)
        // Recycling happens only after every value has been read, because reading a recycled
        // TypedArray throws.
        styledAttributes.recycle()
        val assetManager = context.assets
        // This can run after recycle because it uses only the customFont int that was already
        // read.
        assetManager.applyFontToView(this, customFont)
    }

    /**
     * Built from the text at the first call and then cached, so edits made afterwards do not
     * appear in the returned instance.
     */
    fun getSpannableString(): SpannableString? {
        if (spannableString == null) {
            spannableString = SpannableString(text.toString())
        }
        return spannableString
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }
}
