package com.lanlenia.android.checkout

import app.action.ShowPromoCodeInvalid
import app.action.ShowPromoCodeValid
import com.lanlenia.android.addcreditcard.AddCreditCardViewModel
import com.lanlenia.android.cart.CartViewModel
import com.lanlenia.android.checkout.pending.CheckoutPendingViewModel
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.viewModelOf
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.diningdetail.DiningDetailViewModel
import com.lanlenia.android.menu.category.MenuCategoryViewModel
import com.lanlenia.android.menucategory.CategoryViewModel
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/**
 * The seeded member fills the cart, enters a promo code and checks out by card with 3-D Secure, on
 * the view models of the cart and check-out screens, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class PromoCodeAndCardJobTest {

    private val app = SignedInMember().signIn()

    private inline fun <reified T : androidx.lifecycle.ViewModel> vm(): T = app.components.viewModelOf(T::class.java.name)

    @Before
    fun fillTheCartForADeliveryNow() {
        // Delivery now to a saved home address, chosen on the order type and time screen.
        app.saveHomeAddress()
        val dining = vm<DiningDetailViewModel>()
        dining.loadOrderDetails()
        app.waitFor { dining.deliveryLocation.value != null }
        dining.onDipperRequiredSelected()
        dining.updateRepository()
        // Two chicken wings (159) and a garlic bread (89) from the appetizers.
        val menu = vm<MenuCategoryViewModel>()
        menu.getCategories()
        app.waitFor { menu.categories.value != null }
        val page = vm<CategoryViewModel>()
        page.loadProducts(menu.categories.value!!.single { it.name == "Appetizers" })
        app.waitFor { page.getProductCount() > 0 }
        // As the rows' add buttons report it: one wing, a plus to two, one garlic bread.
        page.addProductToCart(0, 1)
        page.addProductToCart(0, 2)
        page.addProductToCart(1, 1)
    }

    @After
    fun tearDown() = app.backend.stop()

    /** The cart screen's start: the cart priced by the server for the chosen address; the shown items look up the member's loyalty profile. */
    private fun openCart(): CartViewModel {
        val cart = vm<CartViewModel>()
        cart.loadCategories()
        cart.syncCart(isCheckCoupon = false)
        cart.loadUserProfile()
        app.waitFor { cart.getCartLiveData().value != null }
        cart.checkLoyaltyResult()
        app.waitFor { cart.getLoyaltyResultLiveData().value != null }
        return cart
    }

    /** The cart's check-out button: the user is refreshed, the gates pass, and the synced cart goes to the check-out screen. */
    private fun checkOut(cart: CartViewModel): CheckoutViewModel {
        var forwarded = false
        cart.getCheckoutEventForwarder().observeForever { forwarded = true }
        var handed: Pair<List<Item>, SyncCart>? = null
        cart.getItemsWithCartEvent().observeForever { handed = it }
        cart.updateUser()
        app.waitFor { forwarded && cart.getCategoryNamesById() != null }
        assertNotNull(cart.getLocationLiveData().value!!.addressId)
        cart.checkoutWithCode()
        app.waitFor { handed != null }
        val checkout = vm<CheckoutViewModel>()
        checkout.syncCart = handed!!.second
        checkout.setCartItems(handed!!.first)
        checkout.loadFulfillmentDetail()
        app.waitFor { checkout.getLocationLiveData().value != null }
        return checkout
    }

    private fun place(checkout: CheckoutViewModel): Order {
        checkout.placeOrder("Please complete", "No address")
        app.waitFor { checkout.getOrderLiveData().value != null || checkout.getValidationMessageLive().value != null }
        assertNull(checkout.getValidationMessageLive().value)
        return checkout.getOrderLiveData().value!!
    }

    @Test
    fun aPromoCodeIsCheckedByTheServer() {
        val cart = openCart()
        cart.applyCouponCode("NOSUCHCODE")
        app.waitFor { cart.getViewStateLiveData().value is ShowPromoCodeInvalid }
        assertEquals(0, cart.getDiscount())

        cart.applyCouponCode("SAVE10")
        app.waitFor { cart.getViewStateLiveData().value is ShowPromoCodeValid }
        assertEquals((2 * 159 + 89) / 10, cart.getDiscount())
    }

    @Test
    fun aCardOrderIsPaidThrough3DSecureAndConfirmed() {
        // A saved card, added on the add-card screen's view model, becomes the payment.
        val card = vm<AddCreditCardViewModel>()
        card.createCreditCard("4242424242424242", "Somchai Jaidee", "12", ((Calendar.getInstance().get(Calendar.YEAR) + 2) % 100).toString(), "123")
        app.waitFor { card.tokenData.value != null }
        card.loadCreditCard()
        app.waitFor { card.creditCardData.value != null }

        val checkout = checkOut(openCart())
        checkout.loadDefaultCard {}
        app.waitFor { checkout.getCreditCardLiveData().value != null }
        val order = place(checkout)
        assertNotNull(order.authorizeUrl)

        // The web view follows the gateway's 3-D Secure page, which pays and redirects to the shop's return address.
        val page = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(order.authorizeUrl!!).build()).execute()
        assertEquals(302, page.code)
        page.close()

        // The pending screen waits for the confirmation and hands the order on to tracking.
        val pending = vm<CheckoutPendingViewModel>()
        var confirmed: Order? = null
        pending.checkoutEvent.observeForever { confirmed = it }
        pending.orderLiveData.value = order
        pending.checkStatus(order)
        app.waitFor { confirmed != null }
        assertEquals(order.id, confirmed!!.id)
    }
}
