/*
 * Checks that maxHeight is read from the view's own attribute: "40px" gives 40 pixels, and with no
 * attribute the value stays -1.
 */
package com.lanlenia

import com.minor.pizzacompany.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PizzaWebViewTest {

    @Test
    fun maxHeightComesFromItsStyleableAttribute() {
        val context = RuntimeEnvironment.getApplication()
        val capped = PizzaWebView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.maxHeight, "40px").build())
        val plain = PizzaWebView(context, Robolectric.buildAttributeSet().build())

        assertEquals(40, capped.maxHeight)
        assertEquals(-1, plain.maxHeight)
    }
}
