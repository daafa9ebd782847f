package com.lanlenia.android.diningdetail

import app.di.CartStoreProvider
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.delivery.entity.CreateAddressRequest
import com.lanlenia.android.locationmap.viewModel
import datetime.DateTimeUtils
import io.AppKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 16: a member schedules a delivery for a chosen day and time on the order type and time screen's view model. */
@RunWith(RobolectricTestRunner::class)
class DiningDetailJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun aDeliveryIsScheduledForAChosenDayAndTime() {
        val home = member.components.pizzaApi().createAddress(CreateAddressRequest("Home", null, null, null, null, null, true,
            "0812345678", null, null, null, "13.7262", "100.5671", null, null, null)).execute().body()!!
        val viewModel = member.components.viewModel<DiningDetailViewModel>()
        viewModel.loadOrderDetails()
        member.waitFor { viewModel.deliveryLocation.value != null }
        assertEquals(home.id, viewModel.deliveryLocation.value!!.id)

        viewModel.onDipperNotRequiredSelected()
        assertFalse(viewModel.isReadyToOrder())
        viewModel.selectDateSlot(1)
        val time = viewModel.getTimeSlots()!!.first()
        viewModel.selectTimeSlot(1)
        assertTrue(viewModel.isReadyToOrder())

        viewModel.updateRepository()
        val storage = CartStoreProvider.provideCartStorage(RuntimeEnvironment.getApplication())
        assertEquals(DateTimeUtils.applyTimeToDate(viewModel.selectedDate.value!!, time),
            storage.getString2(AppKeys.PreferenceKeys.dateTimeKey))
        assertEquals("delivery", storage.getString2(AppKeys.deliveryMethodKey))
    }
}
