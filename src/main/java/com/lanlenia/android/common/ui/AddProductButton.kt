/*
 * A quantity stepper for a product. At zero it shows a single add label, and above zero it shows
 * the count with increaseText, which lowers it, and plusButton, which raises it. Every write to
 * productCount redraws the views through updateButtonState and fires onProductCountChanged. The
 * click handlers then fire the increase or decrease callback. onPreProductCountIncrease can veto
 * an increase by returning true, and plusButton stops at 99.
 */
package com.lanlenia.android.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.IncreaseDecreaseButtonBinding
import app.ui.ext.hide
import app.ui.ext.makeGone
import app.ui.ext.makeVisible
import app.ui.ext.setVisible
import app.ui.util.getColorValue
import app.ui.util.getColorOrBlack
import com.minor.pizzacompany.R
import androidx.appcompat.content.res.AppCompatResources as CompatResources

/**
 *
 * A custom product count button that allows users to change the value, decrease or increase.
 *
 */

class AddProductButton : FrameLayout {
    companion object
    private lateinit var binding: IncreaseDecreaseButtonBinding
    /**
     * Runs on every productCount assignment, even when the value is unchanged.
     * onProductCountChanged fires only after the views show the new state.
     */
    private fun updateButtonState(count: Int) {
        binding.apply {
            if (count == 0) {
                setButtonBackground(R.drawable.selector_tpc_rounded_button)
                increaseText.makeGone()
                plusButton.makeGone()
                decreaseText.hide()
                valueText.setVisible()
            } else {
                setButtonBackground(R.drawable.bg_stroke_rounded_corner_15dp_primary_inverse)
                increaseText.makeVisible()
                plusButton.makeVisible()
                decreaseText.text = count.toString()
                decreaseText.setVisible()
                valueText.hide()
            }
        }
        onProductCountChanged?.invoke(count)
    }

    private fun setupClickListeners() {
        binding.apply {
            increaseText.setOnClickListener {
                // The setter updates the views before onProductCountDecrease sees the new count.
                // The plus icon gets its normal tint back because the count is now below 99.
                if (productCount > 0) {
                    productCount--
                    onProductCountDecrease?.invoke(productCount)
                    setPlusIconTint(context.getColorOrBlack(R.attr.colorPrimaryInverse))
                }
            }
            plusButton.setOnClickListener {
                // A missing hook, or one that returns false, lets the increase through. At 99, or
                // when the hook returns true, the plus icon turns gray instead. For example, 98
                // becomes 99 on one tap, and the next tap only changes the tint.
                if (productCount < 99) {
                    if (onPreProductCountIncrease?.invoke(
                            productCount,
                            productCount + 1,
                        ) != true
                    ) {
                        productCount++
                        onProductCountIncrease?.invoke(productCount)
                        return@setOnClickListener
                    }
                }
                setPlusIconTint(context.getColorValue(R.color.gray_100_primary_alpha40))
            }
            decreaseText.setOnClickListener {
                // At a nonzero count this label only shows the number, and tapping it does
                // nothing.
                if (shouldIncreaseCount) {
                    productCount++
                    onProductCountIncrease?.invoke(productCount)
                }
            }
            valueText.apply {
                setTextColor(CompatResources.getColorStateList(context, R.color.selector_button_text_color))
                setOnClickListener {
                    if (shouldIncreaseCount) {
                        productCount++
                        onProductCountIncrease?.invoke(productCount)
                    }
                }
            }
        }
    }


    /**
     * The initial 0 goes straight into the backing field. No state update or callback runs until
     * the first assignment, so the layout's own visibility applies until then.
     */
    var productCount: Int = 0
        set(value) {
            field = value
            updateButtonState(value)
        }
    /**
     * Any nonzero count assignment rewrites decreaseText with the number, replacing text set here.
     */
    var text = ""
        set(value) {
            binding.decreaseText.text = value
            field = value
        }
    var onProductCountChanged: ((quantity: Int) -> Unit)? = null
    var onProductCountIncrease: ((quantity: Int) -> Unit)? = null
    var onProductCountDecrease: ((quantity: Int) -> Unit)? = null
    /**
     * Called before each increase with the current and proposed counts; returning true cancels the
     * increase.
     */
    var onPreProductCountIncrease: ((currentQuantity: Int, newQuantity: Int) -> Boolean)? = null
    /**
     * Only valueText and the container follow the flag, and the label switches to out of stock
     * when disabled. increaseText and plusButton keep working.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.apply {
            valueText.isEnabled = enabled
            valueText.text =
                if (enabled) context.getString(R.string.label_add) else context.getString(
                    R.string.item_out_of_stock
                )
            buttonContainer.isEnabled = enabled
        }
    }

    private fun setButtonBackground(resId: Int) {
        binding.buttonContainer.setBackgroundResource(resId)
    }

    private fun setPlusIconTint(color: Int) {
        // Index 0 is the left compound drawable; if none is set, no tint is applied.
        val drawable = binding.plusButton.compoundDrawables[0]
        drawable?.setTint(color)

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding =
            IncreaseDecreaseButtonBinding.inflate(LayoutInflater.from(context), this, true)
        setupClickListeners()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding =
            IncreaseDecreaseButtonBinding.inflate(LayoutInflater.from(context), this, true)
        setupClickListeners()
    }

    /**
     * Each read invokes the hook, so the hook runs on every tap of the zero-count labels.
     */
    private val shouldIncreaseCount: Boolean
        get() = productCount == 0 && onPreProductCountIncrease?.invoke(
            productCount,
            productCount + 1,
        ) != true
}
