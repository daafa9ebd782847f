/*
 * Places two orders and checks through RecentOrderViewModel that only one is offered again, the
 * one whose first item is Garlic bread. The first order holds only promotion set 203, given as raw
 * JSON; the second is the default order.
 */
package com.lanlenia.android.recentorder

import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.locationmap.viewModel
import com.lanlenia.android.pizza.pizzatracking.placeOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules that re-ordering rests on. */
@RunWith(RobolectricTestRunner::class)
class RecentOrderRulesTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun anOrderWithAFlashDealIsNotOfferedAgain() {
        // The items argument is a JSON fragment, a key with its array, not a whole object.
        member.placeOrder(items = """"promotion_sets":[{"id":203,"quantity":1,"selections":[{"selection_id":1,"pizza":{"id":5,"crust_and_size_id":12}}]}]""")
        member.placeOrder()

        val viewModel = member.components.viewModel<RecentOrderViewModel>()
        viewModel.loadRecentOrders()
        member.waitFor { viewModel.recentOrdersLiveData.value != null }
        // One listed order out of two placed shows that the order with the set was left out.
        assertEquals(1, viewModel.orderCount)
        assertEquals("Garlic bread", viewModel.getItemTitle(0, 0))
    }
}
