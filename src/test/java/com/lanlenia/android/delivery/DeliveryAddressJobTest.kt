package com.lanlenia.android.delivery

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanlenia.android.common.Screens
import com.lanlenia.android.common.viewModelOf
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.onboarding.OnBoardingViewModel
import com.lanlenia.android.onboarding.OnBoardingViewModelKey
import com.lanlenia.android.pizza.pizzatracking.placeOrder
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 13: the member's saved delivery addresses from the More tab's row: listed, edited in place and deleted. (A new
 * address goes through the device's location settings check and the location map, which don't run in this host.)
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryAddressJobTest {

    private val member = SignedInMember().signIn()
    private val screens = Screens(member)

    @After
    fun tearDown() = member.backend.stop()

    private fun saved() = member.components.pizzaApi().getAddresses().execute().body()!!

    /** The list's rows, laid out on a screen tall enough for all of them. */
    private fun listed(): List<View> {
        val list = screens.top.findViewById<RecyclerView>(R.id.savedLocationsRecyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.name() = findViewById<TextView>(R.id.locationNameTextView).text.toString()

    @Test
    fun addressesAreListedEditedAndDeleted() {
        // The member's first delivery order saved its address.
        member.placeOrder(delivery = true)
        member.components.viewModelOf<OnBoardingViewModel>(OnBoardingViewModelKey.getKey()).completeOnBoarding()
        screens.launch()
        screens.tap(R.id.navigation_more)
        screens.tap(R.id.deliveryView)
        screens.settle { listed().map { it.name() } == listOf("Home") }

        // Editing a saved address renames it, and adds no second one.
        screens.tap(listed().single())
        screens.top.findViewById<EditText>(R.id.etAddDeliveryAddressName).setText("Office")
        screens.tap(R.id.btAddDeliveryAddressAdd)
        screens.settle { saved().map { it.name } == listOf("Office") }
        screens.settle { listed().map { it.name() } == listOf("Office") }

        // Deleting asks first.
        screens.tap(listed().single())
        screens.tap(R.id.btAddDeliveryAddressDelete)
        val ask = (screens.top as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().single()
        screens.tap((ask.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        screens.settle { saved().isEmpty() }
        screens.settle { listed().isEmpty() }
    }
}
