/*
 * Keeps a checked flag and exposes it to the row's background as the platform's checked drawable
 * state: setChecked and toggle change the flag and ask for a drawable-state refresh, which calls
 * onCreateDrawableState.
 */
package com.lanlenia

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.LinearLayout

/**
 * A row that can be checked; a checked row shows its background's checked state.
 */
open class CheckableLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), Checkable {

    private var checked = false

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked == checked) return
        this.checked = checked
        refreshDrawableState()
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested because mergeDrawableStates writes the checked state into
        // the array's free space; without it there would be no room.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) mergeDrawableStates(state, CHECKED_STATE)
        return state
    }

    private companion object {
        val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }
}
