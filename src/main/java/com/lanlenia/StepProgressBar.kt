package com.lanlenia

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A horizontal bar that shows how many of an order's status steps are done.
 */
open class StepProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal) {

    /** The current step, from 0 up to [getMax]. */
    var step: Int
        get() = progress
        set(value) {
            progress = value
        }

    init {
        max = STEPS
    }

    private companion object {
        const val STEPS = 4
    }
}
