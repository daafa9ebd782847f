package com.lanlenia.android.delivery.search

import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.locationmap.viewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 14: searching for an address lists the places that match, through the search screen's view model. */
@RunWith(RobolectricTestRunner::class)
class SearchAddressJobTest {

    private val member = SignedInMember()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun aSearchListsMatchingPlaces() {
        val viewModel = member.components.viewModel<SearchAddressViewModel>()
        var retry: Runnable? = null
        // The first query is held back for the retry that the screen posts.
        assertTrue(viewModel.onQueryChanged("sukhumvit") { retry = it })
        retry!!.run()
        member.waitFor { viewModel.locations.value != null }
        val places = viewModel.locations.value!!
        assertTrue(places.isNotEmpty())
        assertTrue(places.all { (it.address + " " + it.secondaryAddress).contains("Sukhumvit", ignoreCase = true) })
        assertEquals(places.size, places.mapNotNull { it.placeId }.size)
    }
}
