/*
 * Applies custom XML attributes to an AppCompatAutoCompleteTextView at construction: font,
 * underline, strike-through, HTML text, scrolling, compound drawables with tint and scale, and
 * background tint, each through app extension helpers. It reads the validation mode and an error
 * message into fields. getSpannableString wraps the text on first use.
 */
package com.lanlenia

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.view.ViewCompat
import com.lanlenia.R.styleable as Styleable
import app.textutil.applyFontToView
import app.ui.ext.enableStrikeThrough
import app.ui.ext.setDrawablesTintAndScale
import app.ui.ext.setHtmlText
import app.ui.ext.setScrollable
import app.ui.ext.setUnderline
import app.ui.util.getDrawableOrNull
import app.ui.util.toColorStateList

class PizzaAutoCompleteTextView: AppCompatAutoCompleteTextView {

    private var validateMode: Int = 0

    private var errorString: String? = null

    private var spannableString: SpannableString? = null

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        applyAttributes(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet,
    ) {
        val typed = context.obtainStyledAttributes(attrs, Styleable.PizzaEditText)

        // Defaults when an attribute is absent: font id 1, and validate mode 1 below.
        val customFontId = typed.getInt(Styleable.PizzaEditText_customFont, 1)
        val underlined = typed.getBoolean(Styleable.PizzaEditText_underline, false)
        val strikedThrough = typed.getBoolean(Styleable.PizzaEditText_strikeThrough, false)

        validateMode = typed.getInt(Styleable.PizzaEditText_validate, 1)
        errorString = typed.getString(Styleable.PizzaEditText_errorString)

        val scrollable = typed.getBoolean(Styleable.PizzaTextView_scrollable, false)

        val htmlString = typed.getString(Styleable.PizzaTextView_htmlText)

        // -1 is passed as the resource id when the attribute is absent.
        val lDrawable = context.getDrawableOrNull(typed.getResourceId(Styleable.PizzaTextView_drawableLeftCompat, -1))
        val tDrawable = context.getDrawableOrNull(typed.getResourceId(Styleable.PizzaTextView_drawableTopCompat, -1))
        val rDrawable = context.getDrawableOrNull(typed.getResourceId(Styleable.PizzaTextView_drawableRightCompat, -1))
        val bDrawable = context.getDrawableOrNull(typed.getResourceId(Styleable.PizzaTextView_drawableButtomCompat, -1))
        val scaledBound = typed.getFloat(Styleable.PizzaTextView_scaledBound, 1f)
        // Int.MAX_VALUE is the default when no color is set; the background tint below is applied
        // only when the value read differs from it.
        val drawableTint = typed.getColor(Styleable.PizzaTextView_drawableTintCompat, Int.MAX_VALUE)

        setDrawablesTintAndScale(lDrawable, tDrawable, rDrawable, bDrawable, drawableTint, scaledBound.toDouble())

        val backgroundTint = typed.getColor(Styleable.PizzaTextView_backgroundTintCompat, Int.MAX_VALUE)

        if(backgroundTint != Int.MAX_VALUE)
            ViewCompat.setBackgroundTintList(this, context.toColorStateList(backgroundTint))

        // Every attribute value is already held in a local, so the TypedArray is recycled before
        // the helpers run.
        typed.recycle()

        setUnderline(underlined)
        enableStrikeThrough(strikedThrough)

        setHtmlText(htmlString)
        setScrollable(scrollable)

        context.assets.applyFontToView(this, customFontId)
    }

    fun getSpannableString(): SpannableString {
        // Built from the text on the first call and cached, so later text changes do not show in
        // the returned instance.
        if(spannableString == null)
            spannableString = SpannableString(text.toString())

        return spannableString!!
    }

}
