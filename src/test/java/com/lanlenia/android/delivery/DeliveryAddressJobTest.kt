package com.lanlenia.android.delivery

import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.locationmap.viewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 13: a signed-in member adds a delivery address through the address form's view model. */
@RunWith(RobolectricTestRunner::class)
class DeliveryAddressJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun aNewAddressIsSavedWithItsAreaAndListed() {
        val viewModel = member.components.viewModel<DeliveryAddressViewModel>()
        var opened: Location? = null
        viewModel.setAddressView(object : DeliveryNavigator {
            override fun close() {}
            override fun navigateToDeliveryAddress(location: Location?) { opened = location }
            override fun onNavigationCancelled() {}
        })

        viewModel.loadProvinces()
        member.waitFor { viewModel.getProvinces().value != null }
        viewModel.selectProvince(0)
        viewModel.loadDistricts()
        member.waitFor { viewModel.getDistricts().value != null }
        viewModel.selectDistrict(0)
        viewModel.loadSubdistricts()
        member.waitFor { viewModel.getSubdistricts().value != null }
        viewModel.selectSubdistrict(0)

        val pinned = Location(lat = 13.7262, lng = 100.5671)
        viewModel.saveAddress(pinned, "Home", "Soi 24", "12", "Tower A", "Ring twice", "10110",
            "0812345678", null, null, null, false)
        member.waitFor { opened != null }
        assertEquals("Home", opened!!.name)
        assertEquals(viewModel.getSubdistrict().value!!.id, opened!!.subdistrictId)

        viewModel.requestSavedLocations()
        member.waitFor { viewModel.locations.value?.any { it.id == opened!!.id } == true }
    }
}
