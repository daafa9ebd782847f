package com.lanlenia.android.locationmap

import app.di.CartStoreProvider
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.coupons.SignedInMember
import io.AppKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 12: choose a pick-up store or a delivery point on the location map, against the backend. */
@RunWith(RobolectricTestRunner::class)
class LocationMapJobTest {

    private val member = SignedInMember()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun aStoreIsFoundAndKeptForPickUpAndAPointGivesItsAddress() {
        val viewModel = member.components.viewModel<LocationMapViewModel>()
        member.waitFor { viewModel.allStores.value != null }
        // The map lists the stores that take orders, nearest first; the kiosk is not among them.
        assertEquals(4, viewModel.filteredStores.value!!.size)

        viewModel.filterStores("ari")
        val store = viewModel.filteredStores.value!!.single()
        viewModel.saveSelectedStore(store)
        val storage = CartStoreProvider.provideCartStorage(RuntimeEnvironment.getApplication())
        assertEquals("Ari", storage.getPersistenceObject(AppKeys.PreferenceKeys.pickUpStoreKey, Store::class.java)?.name)
        assertEquals("pickup", storage.getString2(AppKeys.deliveryMethodKey))

        viewModel.findAddressAt(13.7262, 100.5671)
        member.waitFor { viewModel.selectedLocationLive.value != null }
        assertTrue(viewModel.isSelectedLocationDeliverable())
        assertTrue(viewModel.selectedLocationLive.value!!.address!!.contains("Khlong Toei"))
    }
}
