/*
 * Adds a custom error drawable state to a FrameLayout, so state-list drawables can react to the
 * error flag.
 */
package com.lanlenia

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lanlenia.R.attr as Attr

class ErrorStateFrameLayout : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    private val errorStateSet = intArrayOf(Attr.state_error)

    var error: Boolean = false
    set(value) {
        field = value
        refreshDrawableState()
    }

    /**
     * Asks for one extra slot for state_error, which mergeDrawableStates fills when error is true;
     * setting error calls refreshDrawableState to rerun this.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val superDrawableStates = super.onCreateDrawableState(extraSpace + 1)

        if(error) {
            mergeDrawableStates(superDrawableStates, errorStateSet)
        }

        return superDrawableStates
    }
}
