package com.lanlenia.android.diningdetail

import android.view.View
import android.widget.Spinner
import androidx.core.view.allViews
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding2.CartBaseBinding
import app.di.CartStoreProvider
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.common.Screens
import com.lanlenia.android.coupons.SignedInMember
import com.minor.pizzacompany.R
import datetime.DateTimeUtils
import io.AppKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The screen's date and time pickers. */
fun DiningDetailActivity.dateAndTime(): Pair<Spinner, Spinner> = findViewById<View>(R.id.fragment_container).allViews.filterIsInstance<Spinner>()
    .partition { it.id == R.id.selectDateButton }.let { it.first.single() to it.second.single() }

/** From the cart, a member schedules the delivery for a chosen day and time on the order type and time screen; the cart keeps it. */
@RunWith(RobolectricTestRunner::class)
class DiningDetailJobTest {

    private val member = SignedInMember().signIn()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun aDeliveryIsScheduledForAChosenDayAndTimeFromTheCart() {
        member.saveHomeAddress()
        member.pastOnboarding()
        // A member past onboarding with a saved home address, from the home screen's cart button.
        val screens = Screens(member)
        screens.launch()
        screens.tap(R.id.cartFabButton)
        fun cartRow() = DataBindingUtil.findBinding<CartBaseBinding>(screens.on<CartActivity>().supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView())!!.cartDeliveryLayout.priceText
        // The cart's order type and time row.
        val screen = screens.tap(cartRow())
        val viewModel = ViewModelProvider(screen as DiningDetailActivity)[DiningDetailViewModel::class.java]
        screens.settle { viewModel.deliveryLocation.value != null }

        // A time of the user's choice: without a date and a time the screen stays open.
        screens.tap(R.id.diningScheduleRadioButton)
        screens.tap(R.id.confirmButton)
        screens.on<DiningDetailActivity>()
        val (date, time) = screen.dateAndTime()
        date.setSelection(1)
        screens.settle { viewModel.selectedDate.value != null && time.adapter.count > 1 }
        time.setSelection(1)
        screens.settle { viewModel.selectedTimeSlot.value != null }
        val chosen = DateTimeUtils.applyTimeToDate(viewModel.selectedDate.value!!, time.adapter.getItem(1) as String)
        screens.tap(R.id.confirmButton)

        // Back on the cart, which keeps the chosen delivery time and shows it on the row.
        screens.on<CartActivity>()
        val storage = CartStoreProvider.provideCartStorage(RuntimeEnvironment.getApplication())
        assertEquals(chosen, storage.getString2(AppKeys.PreferenceKeys.dateTimeKey))
        assertEquals("delivery", storage.getString2(AppKeys.deliveryMethodKey))
        assertEquals("Deliver ${DateTimeUtils.formatDayLabel(chosen, "")}, ${DateTimeUtils.formatTimeLocalized(chosen, "")}", cartRow().text.toString())
    }
}
