package com.lanlenia.android.pizza.pizzatracking.showonmap

import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.locationmap.viewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 38: the pick-up store of an order is shown on the map, with its place from the backend. */
@RunWith(RobolectricTestRunner::class)
class ShowOnMapJobTest {

    private val member = SignedInMember()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun thePickUpStoreIsLoadedWithItsPlace() {
        val viewModel = member.components.viewModel<ShowOnMapViewModel>()
        viewModel.setStoreId(3)
        viewModel.loadStore()
        member.waitFor { viewModel.getStoreLiveData().value != null }
        val store = viewModel.getStoreLiveData().value!!
        assertEquals("Ari", store.name)
        assertEquals(13.7797, store.getStoreLat(), 1e-6)
    }
}
