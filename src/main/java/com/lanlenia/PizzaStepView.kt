package com.lanlenia

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row over the pizza customisation screens that holds their step marks.
 */
open class PizzaStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
