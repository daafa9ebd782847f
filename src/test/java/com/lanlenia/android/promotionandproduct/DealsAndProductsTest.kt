package com.lanlenia.android.promotionandproduct

import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.locationmap.LocationMapViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The deals-and-products page of the category tabs, through the view model that the component builds, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DealsAndProductsTest {

    private val app = SignedInMember()

    @After
    fun tearDown() = app.backend.stop()

    @Test
    fun theDealsAndProductsOfThePickUpStoreLoadAndAnAddedProductGoesToTheCart() {
        val store = app.components.pizzaApi().getStores().execute().body()!!.first()
        app.viewModel<LocationMapViewModel>().saveSelectedStore(store)
        val page = app.viewModel<PromotionsAndProductsViewModel>()
        page.loadDeliveryOrStore()
        app.waitFor { page.storeLiveData.value != null }
        page.loadPromotionsAndProducts()
        app.waitFor { page.promotionLiveData.value != null }

        assertEquals(listOf("Dessert duo"), (0 until page.getPromotionCount()).map(page::getPromotionName))
        assertEquals(listOf("Chocolate lava cake", "Brownie", "Cola 1.5 l", "Water 600 ml"), (0 until page.getProductCount()).map(page::getProductName))

        page.addToCart(1, 1)
        page.addToCart(1, 2)
        assertEquals(2, page.getProductCartQuantity(1))
        assertEquals(listOf("Brownie"), page.getCartItemList().value!!.map { it.name })
    }
}
