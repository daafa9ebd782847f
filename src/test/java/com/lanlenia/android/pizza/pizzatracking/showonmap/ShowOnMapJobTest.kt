/*
 * Starts an order's status screen by hand with Robolectric for a pick-up order placed at the
 * backend, then opens the store map from its details and checks the store's name. Each next screen
 * is built from the intent the previous one started, and waitFor holds until the data each view
 * model loads is present.
 */
package com.lanlenia.android.pizza.pizzatracking.showonmap

import android.Manifest
import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusActivity
import com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusPickUpFragment
import com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusViewModel
import com.lanlenia.android.pizza.pizzatracking.placeOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The pick-up store of an order is shown on the map, with its place from the backend. */
@RunWith(RobolectricTestRunner::class)
class ShowOnMapJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun thePickUpStoreIsShownFromTheOrderStatus() {
        // Fine location permission is granted before any screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A bare activity serves only as the context that start() launches from.
        val checkout = Robolectric.buildActivity(Activity::class.java).setup().get()
        OrderStatusActivity.start(checkout, orderId = member.placeOrder())
        // nextStartedActivity is the intent that start() fired from the bare activity.
        val status = Robolectric.buildActivity(OrderStatusActivity::class.java, shadowOf(checkout).nextStartedActivity).setup().get()
        // Waits for the status's driver data to load before the fragment is looked up.
        member.waitFor { ViewModelProvider(status)[OrderStatusViewModel::class.java].driverData.value != null }
        // The status screen holds its pick-up fragment under the tag "javaClass"; the cast fails
        // if that fragment is anything else.
        val pickUp = status.supportFragmentManager.findFragmentByTag("javaClass") as OrderStatusPickUpFragment

        // The store button of the order's details opens the store's map.
        pickUp.binding.orderDetail.storeMapButton.performClick()
        // The map screen is built from the intent the store button started.
        val map = Robolectric.buildActivity(ShowOnMapActivity::class.java, shadowOf(status).nextStartedActivity).setup().get()
        val store = ViewModelProvider(map)[ShowOnMapViewModel::class.java].getStoreLiveData()
        member.waitFor { store.value != null }
        // placeOrder defaults to a pick-up order at store 1, which the backend names Sukhumvit 24.
        assertEquals("Sukhumvit 24", store.value!!.name)
    }
}
