package com.lanlenia.android.recentorder

import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.locationmap.LocationMapViewModel
import com.lanlenia.android.locationmap.viewModel
import com.lanlenia.android.pizza.pizzatracking.placeOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 27: a past order is ordered again for pick-up at the chosen store. */
@RunWith(RobolectricTestRunner::class)
class RecentOrderJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun aPastOrderGoesBackIntoACart() {
        member.placeOrder()
        val map = member.components.viewModel<LocationMapViewModel>()
        member.waitFor { map.allStores.value != null }
        map.saveSelectedStore(map.allStores.value!!.first { it.name == "Silom" })

        val viewModel = member.components.viewModel<RecentOrderViewModel>()
        viewModel.loadRecentOrders()
        member.waitFor { viewModel.orderCount > 0 }
        viewModel.reorder(0)
        member.waitFor { viewModel.syncCartLiveData.value != null }
        val cart = viewModel.syncCartLiveData.value!!
        assertEquals(89, cart.price)
        assertEquals("2", cart.storeId)
    }
}
