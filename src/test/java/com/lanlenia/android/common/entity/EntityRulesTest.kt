/*
 * Checks rules held by the app's entity classes. It covers a promotion surviving a parcel round
 * trip, a category's time window and a store condition's lists. It also covers wallet confirmation
 * statuses, a pending checkout's three-minute age, equality of cart items in hash sets and phone
 * number validation. Each test builds its entities directly or from minimal JSON with Gson.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import com.google.gson.Gson
import com.lanlenia.android.common.entity.availablestores.OrderType
import com.lanlenia.android.common.entity.availablestores.StoreCondition
import com.lanlenia.android.common.entity.availablestores.isAvailable
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Crust
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPizza
import constants.DeliveryMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phonenumber.PhoneNumberViewData
import state.ProcessState
import java.util.Date
import com.lanlenia.android.dorbetor.data.model.ConfirmDorbeTorResult

@RunWith(RobolectricTestRunner::class)
class EntityRulesTest {

    @Test
    fun promotionKeepsItsImageAndAvailabilityThroughAParcel() {
        val promotion = Promotion(
            itemId = 7, name = "Deal", price = 399, categoryId = 3, savings = 50, description = "Two pizzas",
            availableDateString = null, minimumPrice = 349, selections = null, imageUrl = "/img/deal.png",
            available = false, descriptions = listOf("a", "b"), storeConditions = null, priceTag = null,
            wasPrice = 449, itemCheckoutConfig = null, isFlashDeal = null, flashDealStartDate = null,
            flashDealEndDate = null, flashDealStartTime = null, flashDealEndTime = null, flashDealApplyDay = null,
            nameEn = "Deal"
        )
        val parcel = Parcel.obtain()
        // writeToParcel and createFromParcel must read the fields in the same order they were
        // written.
        promotion.writeToParcel(parcel, 0)
        // Rewinds the parcel, so reading starts at the first written field rather than at the end.
        parcel.setDataPosition(0)

        val copy = Promotion.CREATOR.createFromParcel(parcel)

        assertEquals("/img/deal.png", copy.imageUrl)
        assertFalse(copy.available)
        assertEquals(listOf("a", "b"), copy.descriptions)
        assertEquals(449, copy.wasPrice)
        assertEquals("Deal", copy.nameEn)
    }

    @Test
    fun categoryIsOpenOnlyInsideItsTimeWindow() {
        // The window runs from 06:00 to 11:00.
        val breakfast = Category(1, "Breakfast", "Breakfast", "product", null, "06:00", "11:00", "06:00")

        // 08:30 falls inside the window and 12:00 falls after it.
        assertTrue(breakfast.isOpen("2026-01-05T08:30:00Z"))
        assertFalse(breakfast.isOpen("2026-01-05T12:00:00Z"))
        // With no start time the category counts as open even at 12:00.
        assertTrue(breakfast.copy(startTime = null).isOpen("2026-01-05T12:00:00Z"))
    }

    @Test
    fun storeAvailabilityFollowsTheAllowListThenTheExceptList() {
        // Pickup fills both lists with "12"; delivery sets only the last list, to "5".
        val condition = StoreCondition(
            pickup = OrderType(false, null, listOf("12"), listOf("12")),
            delivery = OrderType(false, null, null, listOf("5"))
        )

        // Pickup is allowed at "12" but not "13", so an entry in the first list outweighs the same
        // entry in the second. Delivery, with no first list, allows "12" and refuses only "5".
        assertTrue(condition.isAvailable(DeliveryMethod.PICK_UP, "12"))
        assertFalse(condition.isAvailable(DeliveryMethod.PICK_UP, "13"))
        assertTrue(condition.isAvailable(DeliveryMethod.DELIVERY, "12"))
        assertFalse(condition.isAvailable(DeliveryMethod.DELIVERY, "5"))
    }

    @Test
    fun walletPaymentIsPaidOnStatusOneAndFailedOnStatusZero() {
        fun confirmation(status: Int) = ConfirmDorbeTorResult(status, "1", null, null, null, null)

        assertTrue(ProcessState(confirmResult = confirmation(1)).isSuccessful)
        assertTrue(ProcessState(confirmResult = confirmation(0)).isFailed)
        // A status such as 96 counts as neither paid nor failed.
        val pending = ProcessState(confirmResult = confirmation(96))
        assertFalse(pending.isSuccessful || pending.isFailed)
    }

    @Test
    fun aPendingCheckoutCountsOnlyForThreeMinutes() {
        val order = Order(9, null, null, null, DeliveryMethod.DELIVERY, null, null, null, 1, null, null, 500, false, null)
        val status = ConfirmDorbeTorResult(96, "9", null, "", null, null)

        // The three-minute bound lies between these ages: 60_000 ms, one minute, counts, while
        // 240_000 ms, four minutes, does not.
        assertTrue(CheckoutPendingProcess(order, status, Date(System.currentTimeMillis() - 60_000)).hasCreatedLessThan3Min())
        assertFalse(CheckoutPendingProcess(order, status, Date(System.currentTimeMillis() - 240_000)).hasCreatedLessThan3Min())
    }

    private fun pizza(id: Int) = Gson().fromJson(
        """{"id": $id, "sauce": {"id": 1}, "ingredients": [], "selected_crust_and_size": {"id": 11}}""", Pizza::class.java)

    @Test
    fun cartItemsThatAreEqualAreFoundInAHashSet() {
        // Only the quantity differs, 1 against 2, and the set still finds the item, so quantity
        // plays no part in equals and hashCode.
        assertTrue(hashSetOf(BogoPizza(pizza(1), pizza(2), 1)).contains(BogoPizza(pizza(1), pizza(2), 2)))

        val crust = Gson().fromJson("""{"id": 11}""", Crust::class.java)
        val halves = PizzaHnH(pizza(1), pizza(2), itemCheckoutConfig = null, selectedCrust = crust)
        // Swapping the two halves still gives an equal item with the same hash.
        assertTrue(hashSetOf(halves).contains(PizzaHnH(pizza(2), pizza(1), itemCheckoutConfig = null, selectedCrust = crust)))

        val recent = Gson().fromJson(
            """{"id": 1, "quantity": 1, "crust": {"id": 11}, "sauce": {"id": 1}, "ingredients": []}""", RecentOrderPizza::class.java)
        // A copy with quantity 2 matches the original's quantity 1, so quantity is ignored here
        // too.
        assertTrue(hashSetOf(recent).contains(recent.copy(quantity = 2)))
    }

    @Test
    fun aWalletPhoneNumberNeedsTenDigits() {
        assertTrue(PhoneNumberViewData("0812345678").isValid)
        // Nine digits fail, and a letter among ten characters fails.
        assertFalse(PhoneNumberViewData("081234567").isValid)
        assertFalse(PhoneNumberViewData("08123a5678").isValid)
    }
}
