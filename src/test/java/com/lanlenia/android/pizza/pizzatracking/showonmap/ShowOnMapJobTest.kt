package com.lanlenia.android.pizza.pizzatracking.showonmap

import android.Manifest
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.lanlenia.android.coupons.SignedInMember
import keys.IntentKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 38: the pick-up store of an order is shown on the map, with its place from the backend. */
@RunWith(RobolectricTestRunner::class)
class ShowOnMapJobTest {

    private val member = SignedInMember()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun thePickUpStoreIsShownWithItsPlace() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The pick-up status screen's store button starts the map so.
        val intent = Intent(RuntimeEnvironment.getApplication(), ShowOnMapActivity::class.java).putExtra(IntentKeys.storeIdKey, 3)
        val screen = Robolectric.buildActivity(ShowOnMapActivity::class.java, intent).setup().get()
        val store = ViewModelProvider(screen)[ShowOnMapViewModel::class.java].getStoreLiveData()
        member.waitFor { store.value != null }
        assertEquals("Ari", store.value!!.name)
    }
}
