/*
 * A compound view that shows a number between two buttons and steps it by one within a minimum and
 * a maximum. The initial value, the bounds and the text colour are read once from XML attributes
 * while the bound layout is inflated. Each container click calls decrement or increment, which
 * checks the bound, reports the new number to onValueChanged and then stores and displays it.
 */
package com.lanlenia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.lanlenia.R.styleable as Styleable

import app.ui.ext.setTintColor

import app.binding2.NumberPickerBinding

class PizzaNumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * These are public and writable, but assigning them directly does not refresh the shown text;
     * only the click handlers update it.
     */
    var mMinValue = 0
    var mMaxValue = 0
    var value = 0
    var onValueChanged: ((Int) -> Unit)? = null
    private lateinit var binding: NumberPickerBinding

    init {
        initViews(context, attrs)
    }

    private fun decrement() {
        // The step is skipped when it would leave the range, e.g. at value 1 with a minimum of 1
        // nothing happens. The listener runs first, so it gets the new number while value still
        // holds the old one.
        if (value - 1 >= mMinValue) {
            notifyValueChanged(value - 1)
            --value
            binding.valueText.text = value.toString()
        }
    }

    private fun increment() {
        if (value + 1 <= mMaxValue) {
            notifyValueChanged(value + 1)
            ++value
            binding.valueText.text = value.toString()
        }
    }


    private fun notifyValueChanged(value: Int) {
        onValueChanged?.invoke(value)
    }


    private fun initViews(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        binding = NumberPickerBinding.inflate(inflater, this, true)


        val typedArray = context.obtainStyledAttributes(
            attrs, Styleable.PizzaNumberPicker
        )


        val textColor = typedArray.getColor(Styleable.PizzaNumberPicker_numberTextColor, -1)
        // The defaults are value 1, minimum 1 and maximum 99, and the starting value is not
        // checked against the bounds.
        value = typedArray.getInteger(Styleable.PizzaNumberPicker_value, 1)
        mMinValue = typedArray.getInteger(Styleable.PizzaNumberPicker_minValue, 1)
        mMaxValue = typedArray.getInteger(Styleable.PizzaNumberPicker_maxValue, 99)
        typedArray.recycle()

        /**** set default and  colors  */
        binding.valueText.text = value.toString() // default value
        binding.valueText.setTextColor(textColor)

        // set btm button color
        binding.decreaseButton.setTintColor(textColor)
        binding.increaseButton.setTintColor(textColor)

        /*** set click listner for button */
        binding.decreaseContainer.setOnClickListener { decrement() }
        binding.increaseContainer.setOnClickListener { increment() }
    }
}
