/*
 * Builds a PizzaEditText from an attribute set with underline and scrollable turned on, and checks
 * that both take effect: the paint carries the underline flag and the movement method scrolls.
 */
package com.lanlenia

import android.graphics.Paint
import android.text.method.ScrollingMovementMethod
import com.minor.pizzacompany.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PizzaEditTextTest {

    @Test
    fun readsTheTextViewAttributesFromItsOwnStyleable() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.underline, "true")
            .addAttribute(R.attr.scrollable, "true")
            .build()
        val editText = PizzaEditText(RuntimeEnvironment.getApplication(), attrs)

        assertTrue(editText.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)
        assertTrue(editText.movementMethod is ScrollingMovementMethod)
    }
}
