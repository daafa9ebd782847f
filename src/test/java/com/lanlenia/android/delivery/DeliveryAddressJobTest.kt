package com.lanlenia.android.delivery

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.lanlenia.android.common.MapDouble
import com.lanlenia.android.common.Screens
import com.lanlenia.android.common.TASKS
import com.lanlenia.android.common.TaskListeners
import com.lanlenia.android.common.viewModelOf
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.delivery.map.AddressMapActivity
import com.lanlenia.android.delivery.map.AddressMapFragment
import com.lanlenia.android.delivery.search.SearchAddressViewModel
import com.lanlenia.android.locationmap.LocationMapActivity
import com.lanlenia.android.locationmap.LocationMapFragment2
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.menu.MenuViewModel
import com.lanlenia.android.pizza.pizzatracking.placeOrder
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The member's saved delivery addresses from the More tab's row: added by pinning on the map and by
 * searching for a place, listed, edited in place and deleted. Play services' location settings check and the place
 * that Places fetches are answered as those services would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TaskListeners::class], instrumentedPackages = [TASKS])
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

    /**
     * The home saves the device's address as it finds the device (here out of every store's reach; a new address clears
     * it). The More tab's address list's "Add address" opens the delivery map, where the member uses that address, and as
     * no store delivers there the address map opens. Play services' location settings checks are answered satisfied.
     */
    private fun openAddressMap() {
        val home = member.components.viewModelOf<MenuViewModel>(MenuViewModel::class.java.name)
        home.updateUserLocation(13.7300, 100.6700)
        member.waitFor { home.getLocationEvents().value != null }
        val satisfied = LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, null))
        screens.tap(R.id.navigation_more)
        screens.tap(R.id.deliveryView)
        screens.tap(R.id.addLocationButton)
        TaskListeners.answer(DeliveryAddressFragment::class.java, satisfied)
        screens.settle { screens.top is LocationMapActivity }
        screens.tap(R.id.btMapGuidelineMapInfoWindowConfirm)
        TaskListeners.answer(LocationMapFragment2::class.java, satisfied)
        MapDouble.ready((screens.settle() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AddressMapFragment>().single())
    }

    /**
     * Taps the pin's info window and adds the address under [name], typing its address line where none is known; the
     * delivery map then lists it.
     */
    private fun addPinned(name: String, address: String?) {
        screens.settle()
        MapDouble.tapInfoWindow()
        screens.settle { screens.top is AddDeliveryAddressActivity }
        screens.top.findViewById<EditText>(R.id.etAddDeliveryAddressName).setText(name)
        address?.let { screens.top.findViewById<EditText>(R.id.etAddDeliveryAddress).setText(it) }
        assertTrue(screens.top.findViewById<View>(R.id.btAddDeliveryAddressAdd).isEnabled)
        screens.tap(R.id.btAddDeliveryAddressAdd)
        screens.settle { screens.top is LocationMapActivity && runCatching { screens.shown(name) }.isSuccess }
    }

    @Test
    fun addressesAreAddedByPinningAndBySearch() {
        member.pastOnboarding()
        screens.launch()

        // Pinned: with no device fix the map opens at its default point, and the member drags it to the street. Choosing
        // the new address on the delivery map brings the main screen forward.
        openAddressMap()
        MapDouble.drag(LatLng(13.7300, 100.5690))
        addPinned("Home", "12/3 Sukhumvit 24")
        screens.tap("Home")
        screens.on<MainActivity>()

        // Searched: the place picked from the search screen is pinned, and its name is the address line.
        openAddressMap()
        screens.tap(R.id.search_menu)
        screens.top.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setText("emporium")
        screens.tap("Emporium")
        TaskListeners.answer(SearchAddressViewModel::class.java, FetchPlaceResponse.newInstance(
            Place.builder().setId("pl-emporium").setDisplayName("Emporium").setLocation(LatLng(13.7306, 100.5697)).build()))
        screens.settle { screens.top is AddressMapActivity }
        MapDouble.idle()
        addPinned("Office", null)

        val saved = saved()
        assertEquals(listOf("Home", "Office"), saved.map { it.name })
        assertEquals(listOf("12/3 Sukhumvit 24", "Emporium"), saved.map { it.addressInfo })
        assertEquals(listOf(13.7306, 100.5697), listOf(saved[1].latitude, saved[1].longitude))
    }

    @Test
    fun addressesAreListedEditedAndDeleted() {
        // The member's first delivery order saved its address.
        member.placeOrder(delivery = true)
        member.pastOnboarding()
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
