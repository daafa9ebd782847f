package com.lanlenia.android.selectstore

import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.locationmap.viewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 15: find a store: the stores are listed, searched by name and one is opened. */
@RunWith(RobolectricTestRunner::class)
class SelectStoreJobTest {

    private val member = SignedInMember()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun storesAreListedSearchedAndOneOpens() {
        val viewModel = member.components.viewModel<SelectStoreViewModel>()
        viewModel.loadStores()
        member.waitFor { viewModel.displayedStores.value != null }
        assertEquals(5, viewModel.displayedStores.value!!.size)

        viewModel.filterStores("silom")
        assertEquals(listOf("Silom"), viewModel.displayedStores.value!!.map { it.name })
        viewModel.onStoreSelect(0)
        assertEquals("Silom", viewModel.selectedStore.value!!.name)

        // Near me lists only the stores that take orders.
        viewModel.nearMeEnabled = true
        viewModel.loadStores()
        member.waitFor { viewModel.allStores.value!!.size == 4 }
    }
}
