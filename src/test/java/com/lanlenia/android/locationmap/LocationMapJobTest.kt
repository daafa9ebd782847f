/*
 * Exercises choosing places on the location map against the member's backend. Every test starts
 * from home(), which creates two addresses through the API, marks the member past onboarding and
 * launches to the menu fragment. chooseStore then finishes a store pick on the map screen. The
 * cart test fills the cart through the menu's view models rather than by taps, then switches the
 * cart to pick-up from the cart screen. The backend is stopped after every test.
 */
package com.lanlenia.android.locationmap

import android.view.View
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.common.Screens
import com.lanlenia.android.common.viewModelOf
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.delivery.entity.CreateAddressRequest
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.menu.MenuFragment
import com.lanlenia.android.menu.category.MenuCategoryViewModel
import com.lanlenia.android.menucategory.CategoryViewModel
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A pick-up store or a delivery location is chosen on the location map from the home, and a pick-up store from
 * the cart's change to pick-up, against the backend.
 */
@RunWith(RobolectricTestRunner::class)
class LocationMapJobTest {

    private val app = SignedInMember().signIn()
    private val screens = Screens(app)

    @After
    fun tearDown() = app.backend.stop()

    /** The member with a saved home address, the default, and an office address, at the home tab. */
    private fun home(): MenuFragment {
        // Each entry pairs a name with latitude and longitude strings; only Home is sent as the
        // default, since that argument is name == "Home".
        for ((name, at) in listOf("Home" to ("13.7262" to "100.5671"), "Office" to ("13.7306" to "100.5697")))
            // execute() runs each request synchronously, so both addresses exist before the app
            // launches.
            app.components.pizzaApi().createAddress(CreateAddressRequest(name, null, null, null, null, null, name == "Home",
                "0812345678", null, null, null, at.first, at.second, null, null, null)).execute()
        app.pastOnboarding()
        screens.launch()
        return menu()
    }

    /**
     * Looked up again on each call, so a check reads whichever menu fragment the container holds
     * at that moment.
     */
    private fun menu() = screens.on<MainActivity>().supportFragmentManager.findFragmentById(R.id.fragment_container) as MenuFragment

    /** Picks a store from the store map's list and selects it in its detail. */
    private fun chooseStore(name: String) {
        screens.on<LocationMapActivity>()
        screens.tap(name)
        // The test waits for the select button to be shown in the store's detail before it taps
        // the button.
        screens.settle { screens.top.findViewById<View>(R.id.selectBranchButton).isShown }
        screens.tap(R.id.selectBranchButton)
    }

    @Test
    fun aPickUpStoreIsChosenOnTheMapAndTheHomeShowsIt() {
        val menu = home()
        // In these tests the negative button followed by a tap on the text leads to the store map,
        // and the positive button leads to the member's addresses.
        screens.tap(menu.binding.descriptionBox.negativeButton)
        screens.tap(menu.binding.descriptionBox.messageText)
        chooseStore("Ari")
        // menu() is used instead of the fragment held above, so the text is read from the
        // container's current fragment after the map closes.
        screens.settle { menu().binding.descriptionBox.messageText.text.toString() == "Ari" }
    }

    @Test
    fun aDeliveryLocationIsChosenOnTheMapAndTheHomeShowsIt() {
        val menu = home()
        screens.tap(menu.binding.descriptionBox.positiveButton)
        // Waits for the default Home address to be shown before opening the map to pick another
        // one.
        screens.settle { menu.binding.descriptionBox.messageText.text.toString() == "Home" }
        screens.tap(menu.binding.descriptionBox.messageText)
        screens.on<LocationMapActivity>()
        screens.tap("Office")
        screens.settle { menu().binding.descriptionBox.messageText.text.toString() == "Office" }
    }

    @Test
    fun theCartsChangeToPickUpReturnsToTheCartWithTheStore() {
        val menu = home()
        // The view models come from the app's components by class name, not from a screen, so the
        // cart can be filled without tapping through the menu.
        val categories = app.components.viewModelOf<MenuCategoryViewModel>(MenuCategoryViewModel::class.java.name)
        categories.getCategories()
        app.waitFor { categories.categories.value != null }
        val page = app.components.viewModelOf<CategoryViewModel>(CategoryViewModel::class.java.name)
        // single throws unless exactly one category is named Appetizers.
        page.loadProducts(categories.categories.value!!.single { it.name == "Appetizers" })
        app.waitFor { page.getProductCount() > 0 }
        page.addProductToCart(0, 1)

        // With the cart filled, increaseCounter is the view tapped to reach the cart.
        screens.tap(menu.binding.increaseCounter)
        screens.on<CartActivity>()
        screens.tap("Change to pick up")
        chooseStore("Silom")
        screens.on<CartActivity>()
        // runCatching turns a failing shown check into false, so settle retries instead of failing
        // on the first check.
        screens.settle { runCatching { screens.shown("Silom") }.isSuccess }
    }
}
