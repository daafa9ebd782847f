package com.lanlenia.android.diningdetail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.di.CartStoreProvider
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.delivery.entity.CreateAddressRequest
import com.minor.pizzacompany.R
import constants.ArgumentKeys
import datetime.DateTimeUtils
import io.AppKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 16: from the cart, a member schedules the delivery for a chosen day and time on the order type and time screen. */
@RunWith(RobolectricTestRunner::class)
class DiningDetailJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    private fun View.spinners(): List<Spinner> = when (this) {
        is Spinner -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).spinners() }
        else -> emptyList()
    }

    @Test
    fun aDeliveryIsScheduledForAChosenDayAndTime() {
        member.components.pizzaApi().createAddress(CreateAddressRequest("Home", null, null, null, null, null, true,
            "0812345678", null, null, null, "13.7262", "100.5671", null, null, null)).execute()
        // As the cart opens it: change the address, checking out.
        val intent = Intent(RuntimeEnvironment.getApplication(), DiningDetailActivity::class.java)
            .putExtra("change_address", true).putExtra(ArgumentKeys.IS_MINIMUM_ORDER_AMOUNT_NOT_REACHED, true)
        val screen = Robolectric.buildActivity(DiningDetailActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(screen)[DiningDetailViewModel::class.java]
        member.waitFor { viewModel.deliveryLocation.value != null }

        // A time of the user's choice: without a date and a time the screen stays open.
        screen.findViewById<View>(R.id.diningScheduleRadioButton).performClick()
        screen.findViewById<View>(R.id.confirmButton).performClick()
        assertFalse(screen.isFinishing)
        val (date, time) = screen.findViewById<View>(R.id.fragment_container).spinners()
            .partition { it.id == R.id.selectDateButton }.let { it.first.single() to it.second.single() }
        date.setSelection(1)
        member.waitFor { viewModel.selectedDate.value != null && time.adapter.count > 1 }
        time.setSelection(1)
        member.waitFor { viewModel.selectedTimeSlot.value != null }
        val slot = time.adapter.getItem(1) as String
        screen.findViewById<TextView>(R.id.confirmButton).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val storage = CartStoreProvider.provideCartStorage(RuntimeEnvironment.getApplication())
        assertEquals(DateTimeUtils.applyTimeToDate(viewModel.selectedDate.value!!, slot),
            storage.getString2(AppKeys.PreferenceKeys.dateTimeKey))
        assertEquals("delivery", storage.getString2(AppKeys.deliveryMethodKey))
    }
}
