/*
 * Toggles a bare CheckableLinearLayout on and then sets it off, checking that the checked state
 * enters and then leaves its drawable state, which state-based drawables read.
 */
package com.lanlenia

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CheckableLinearLayoutTest {

    @Test
    fun aCheckedRowShowsTheCheckedState() {
        val row = CheckableLinearLayout(RuntimeEnvironment.getApplication())

        row.toggle()
        assertTrue(android.R.attr.state_checked in row.drawableState)
        row.isChecked = false
        assertFalse(android.R.attr.state_checked in row.drawableState)
    }
}
