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
import com.lanlenia.android.onboarding.OnBoardingViewModel
import com.lanlenia.android.onboarding.OnBoardingViewModelKey
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 12: a pick-up store is chosen on the location map from the home, and from the cart's change to pick-up, against
 * the backend.
 */
@RunWith(RobolectricTestRunner::class)
class LocationMapJobTest {

    private val app = SignedInMember().signIn()
    private val screens = Screens(app)

    @After
    fun tearDown() = app.backend.stop()

    /** The member with a saved home address, at the home tab. */
    private fun home(): MenuFragment {
        app.components.pizzaApi().createAddress(CreateAddressRequest("Home", null, null, null, null, null, true,
            "0812345678", null, null, null, "13.7262", "100.5671", null, null, null)).execute()
        app.components.viewModelOf<OnBoardingViewModel>(OnBoardingViewModelKey.getKey()).completeOnBoarding()
        screens.launch()
        return screens.on<MainActivity>().supportFragmentManager.findFragmentById(R.id.fragment_container) as MenuFragment
    }

    /** Picks a store from the store map's list and selects it in its detail. */
    private fun chooseStore(name: String) {
        screens.on<LocationMapActivity>()
        screens.tap(name)
        screens.settle { screens.top.findViewById<View>(R.id.selectBranchButton).isShown }
        screens.tap(R.id.selectBranchButton)
    }

    @Test
    fun aPickUpStoreIsChosenOnTheMapAndTheHomeShowsIt() {
        val menu = home()
        screens.tap(menu.binding.descriptionBox.negativeButton)
        screens.tap(menu.binding.descriptionBox.messageText)
        chooseStore("Ari")
        screens.on<MainActivity>()
        assertEquals("Ari", menu.binding.descriptionBox.messageText.text.toString())
    }

    @Test
    fun theCartsChangeToPickUpReturnsToTheCartWithTheStore() {
        val menu = home()
        val categories = app.components.viewModelOf<MenuCategoryViewModel>(MenuCategoryViewModel::class.java.name)
        categories.getCategories()
        app.waitFor { categories.categories.value != null }
        val page = app.components.viewModelOf<CategoryViewModel>(CategoryViewModel::class.java.name)
        page.loadProducts(categories.categories.value!!.single { it.name == "Appetizers" })
        app.waitFor { page.getProductCount() > 0 }
        page.addProductToCart(0, 1)

        screens.tap(menu.binding.increaseCounter)
        screens.on<CartActivity>()
        screens.tap("Change to pick up")
        chooseStore("Silom")
        screens.on<CartActivity>()
        screens.settle { runCatching { screens.shown("Silom") }.isSuccess }
    }
}
