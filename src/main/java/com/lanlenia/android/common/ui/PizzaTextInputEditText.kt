/*
 * Text input that shifts itself vertically to make room for a floating label: -11dp when empty and
 * unfocused, and -1dp once it has text or focus. Construction applies the styled font and
 * registers a focus listener. setTextWithLabel and clearText set the text and the offset together,
 * while the focus listener adjusts the offset only while the field is empty.
 */
package com.lanlenia.android.common.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.minor.pizzacompany.R.styleable as Styleable
import app.textutil.applyFontToView

class PizzaTextInputEditText : TextInputEditText {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(
            context: Context,
            attrs: AttributeSet,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    /**
     * Converts dp to pixels with the display density, so -11 becomes -33px at density 3, and
     * applies the result as translationY.
     */
    private fun setLabelOffset(offset: Float) {
        val offsetPx =
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        offset,
                        context.resources.displayMetrics
                )
        translationY = offsetPx
        invalidate()
        requestLayout()
    }

    private fun initAttributes(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, Styleable.PizzaTextInputEditText)
        val fontStyle = a.getInt(0, 1)
        a.recycle()

        context.assets.applyFontToView(this, fontStyle)

        setLabelOffset(-11f)
        // A later setOnFocusChangeListener call would replace this listener and stop the offset
        // updates on focus.
        setOnFocusChangeListener { v, hasFocus -> onFocusChange(this@PizzaTextInputEditText, v, hasFocus) }
    }

    /**
     * Calls super.setText directly, so a plain setText elsewhere leaves the offset unchanged.
     */
    fun setTextWithLabel(text: CharSequence?) {
        super.setText(text)
        setLabelOffset(if (TextUtils.isEmpty(text)) -11f else -1f)
    }

    fun clearText() {
        setTextWithLabel("")
    }

    companion object {
        private fun onFocusChange(editText: PizzaTextInputEditText, v: View, hasFocus: Boolean) {
            // While text is present, the offset stays at -1 regardless of focus.
            if (TextUtils.isEmpty(editText.text)) {
                editText.setLabelOffset(if (hasFocus) -1f else -11f)
            }
        }
    }
}
