/*
 * A coupon shortcut whose title and icon come only from XML attributes. Both constructors pass the
 * attributes to setupView, and its first access to binding inflates the layout before the fields
 * are filled.
 */
package com.lanlenia.android.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.LayoutCouponShortcutBinding
import app.ui.util.getDrawableOrNull
import com.minor.pizzacompany.R.styleable as UiStyleable

class CouponShortcutView : ConstraintLayout {
    /**
     * Inflates the coupon shortcut layout as the first child.
     */
    private val binding by lazy { LayoutCouponShortcutBinding.inflate(android.view.LayoutInflater.from(context), this, true) }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        setupView(attributeSet)
    }

    private fun setupView(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, UiStyleable.CouponShortcutView)

        // Index 1 holds the title and index 0 the icon resource, which is -1 when absent. Both are
        // read before recycle, because the array must not be used after recycle.
        val title = typedArray.getString(1)
        val imageRes = typedArray.getResourceId(0, -1)
        typedArray.recycle()
        val drawableIcon = context.getDrawableOrNull(imageRes)

        with(binding) {
            tvCouponShortcutTitle.text = title
            ivCouponShortcut.setImageDrawable(drawableIcon)
        }
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int,
    ) : super(context, attributeSet, defStyle) {
        setupView(attributeSet)
    }
}
