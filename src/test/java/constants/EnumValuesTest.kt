/*
 * Pins how DeliveryMethod and PizzaSize read strings and saved state. fromValue falls back to
 * DELIVERY or MEDIUM for an unknown string, while fromSize and a missing saved-state key give
 * null.
 */
package constants

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EnumValuesTest {

    @Test
    fun deliveryMethodReadsAnUnknownValueAsDelivery() {
        assertEquals(DeliveryMethod.PICK_UP, DeliveryMethod.fromValue("pickup"))
        assertEquals(DeliveryMethod.DELIVERY, DeliveryMethod.fromValue(""))
        assertEquals(DeliveryMethod.PICK_UP, DeliveryMethod.fromSavedState(SavedStateHandle(mapOf("m" to DeliveryMethod.PICK_UP)), "m"))
        // An empty SavedStateHandle has no "m" key, so there is no method to read.
        assertNull(DeliveryMethod.fromSavedState(SavedStateHandle(), "m"))
    }

    @Test
    fun pizzaSizeReadsAnUnknownSizeAsMedium() {
        assertEquals(PizzaSize.LARGE, PizzaSize.fromValue("large"))
        assertEquals(PizzaSize.MEDIUM, PizzaSize.fromValue("family"))
        // fromSize has no fallback, so the same unknown size gives null.
        assertNull(PizzaSize.fromSize("family"))
    }
}
