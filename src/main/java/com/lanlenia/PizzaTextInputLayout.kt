/*
 * Extends the Material text input layout so that a font and an error text color read from XML are
 * applied to the floating hint and the error text. It does this by reading private fields of the
 * superclass through reflection. The constructors read the attributes and push the font into the
 * hint's TextPaint and the error TextView. setTypeface and setErrorMaxLine reach the same objects
 * through the same lookups. Each lookup runs on every call and returns null when a field is
 * missing or inaccessible, in which case the styling step is silently skipped.
 */
package com.lanlenia

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.TextView
import com.lanlenia.R.attr as Attr
import com.lanlenia.R.style as Style
import com.lanlenia.R.styleable as Styleable
import app.textutil.applyFontToPaint
import app.textutil.applyFontToView
import com.google.android.material.textfield.TextInputLayout

class PizzaTextInputLayout : TextInputLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }


    /**
     * getDeclaredField only searches the class it is called on, so this finds mErrorView only if
     * TextInputLayout itself declares it. A missing field, a blocked access or a value that is not
     * a TextView all give null.
     */
    private fun getErrorView(): TextView? {
        try {
            val errorViewField = PizzaTextInputLayout::class.java.superclass?.getDeclaredField("mErrorView")
            errorViewField?.isAccessible = true
            val errorView = errorViewField?.get(this)
            return errorView as? TextView
        } catch (nsfe: NoSuchFieldException) {
            return null
        } catch (ie: IllegalAccessException) {
            return null
        }

    }

    /**
     * Makes two reflective hops: first the layout's mCollapsingTextHelper object, then that
     * object's mTextPaint. A NullPointerException along the chain is also turned into null, like
     * the reflection failures.
     */
    private fun getTextPaint(): TextPaint? {
        try {
            val collapsingTextHelperField = PizzaTextInputLayout::class.java.superclass?.getDeclaredField("mCollapsingTextHelper")
            collapsingTextHelperField?.isAccessible = true
            val collapsingTextHelper = collapsingTextHelperField?.get(this)
            val textPaintField = collapsingTextHelper?.javaClass?.getDeclaredField("mTextPaint")
            textPaintField?.isAccessible = true
            return textPaintField?.get(collapsingTextHelper) as TextPaint
        } catch (nsfe: NoSuchFieldException) {
            return null
        } catch (ie: IllegalAccessException) {
            return null
        } catch (npe: NullPointerException) {
            return null
        }

    }

    private fun initAttributes(context: Context, attributeSet: AttributeSet) {
        // Values not set on the view come from the theme's font attribute, then from the
        // CustomAppTheme style. If none of these sets them, the font code defaults to 1 and the
        // error color to Color.RED.
        val ta = context.obtainStyledAttributes(attributeSet, Styleable.PizzaTextInputLayout, Attr.font, Style.CustomAppTheme)
        val font = ta.getInt(Styleable.PizzaTextInputLayout_customFont, 1)
        val errorTextColor = ta.getColor(Styleable.PizzaTextInputLayout_errorTextColor, Color.RED)
        ta.recycle()

        // The collapsing text paint draws the hint, so the custom font reaches the label as well
        // as the error text.
        getTextPaint()?.apply {
            this@PizzaTextInputLayout.context.assets.applyFontToPaint(this, font)
        }

        val errorView = getErrorView()
        errorView?.run {
            this@PizzaTextInputLayout.context.assets.applyFontToView(this, font)
            setTextColor(errorTextColor)
        }

    }

    /**
     * Returns null when no EditText child has been attached yet.
     */
    fun getText(): Editable? {
        return if (editText != null) {
            editText?.text
        } else {
            null
        }
    }

    /**
     * Has no effect when the error view cannot be found by reflection.
     */
    fun setErrorMaxLine(maxLine: Int) {
        getErrorView()?.run {
            maxLines = maxLine
        }
    }

    /**
     * The superclass call alone does not reach the reflected paint and error view, so the typeface
     * is also set on them directly.
     */
    override fun setTypeface(typeface: Typeface?) {
        super.setTypeface(typeface)
        getTextPaint()?.apply {
            this.typeface = typeface
        }
        getErrorView()?.apply {
            this.typeface = typeface
        }
    }
}
