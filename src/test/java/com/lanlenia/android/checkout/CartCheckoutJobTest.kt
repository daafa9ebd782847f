package com.lanlenia.android.checkout

import app.action.ShowPromoCodeInvalid
import app.action.ShowPromoCodeValid
import app.action.TaxInvoiceEffect
import com.lanlenia.android.addcreditcard.AddCreditCardViewModel
import com.lanlenia.android.cart.CartViewModel
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.checkout.pending.CheckoutPendingViewModel
import com.lanlenia.android.checkout.taxinvoice.TaxInvoiceViewModel
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.viewModelOf
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.delivery.entity.CreateAddressRequest
import com.lanlenia.android.diningdetail.DiningDetailViewModel
import com.lanlenia.android.menu.category.MenuCategoryViewModel
import com.lanlenia.android.menucategory.CategoryViewModel
import com.lanlenia.android.selectpayment.SelectPaymentBottomSheetViewModel
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding2.CartBaseBinding
import androidx.core.view.isVisible
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusActivity
import com.minor.pizzacompany.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/**
 * Jobs 28-31, 33 and 35: the seeded member fills the cart from the menu, edits it, enters a promo code and checks out,
 * by cash from the cart and check-out screens, and by card with 3-D Secure and with a tax invoice on the view models
 * those screens use, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class CartCheckoutJobTest {

    private val app = SignedInMember().signIn()

    private inline fun <reified T : androidx.lifecycle.ViewModel> vm(): T = app.components.viewModelOf(T::class.java.name)

    @Before
    fun fillTheCartForADeliveryNow() {
        // Delivery now to a saved home address, chosen on the order type and time screen.
        app.components.pizzaApi().createAddress(CreateAddressRequest("Home", null, null, null, null, null, true,
            "0812345678", null, null, null, "13.7262", "100.5671", null, null, null)).execute()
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

    private fun orders() = app.components.pizzaApi().getOrders().execute().body()!!

    @Test
    fun theCartIsPricedAndEdited() {
        val cart = openCart()
        assertEquals(2 * 159 + 89, cart.getCartLiveData().value!!.price)
        assertEquals(40, cart.getCartLiveData().value!!.deliveryFee)

        // A third garlic bread, then no wings: each change is priced again.
        val items = cart.getItemsLiveData().value!!
        val bread = items.first { (it as Product).name == "Garlic bread" }
        cart.updateItemQuantity(bread, items.indexOf(bread), 3)
        app.waitFor { cart.getCartLiveData().value!!.price == 2 * 159 + 3 * 89 }
        val wings = items.first { (it as Product).name!!.startsWith("Chicken wings") }
        cart.updateItemQuantity(wings, items.indexOf(wings), 0)
        app.waitFor { cart.getCartLiveData().value!!.price == 3 * 89 }
        assertEquals(listOf("Garlic bread"), cart.getItemsLiveData().value!!.map { (it as Product).name })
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
    fun aCashOrderIsPlacedFromTheCartScreen() {
        // The cart screen as the program starts it; its check-out button hands the synced cart to the check-out screen.
        val cartScreen = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val checkoutButton = DataBindingUtil.findBinding<CartBaseBinding>(cartScreen.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView())!!.checkoutButton
        app.waitFor { checkoutButton.isEnabled && cartScreen.findViewById<View>(R.id.cartItemRecyclerView).isVisible }
        checkoutButton.performClick()
        app.waitFor { shadowOf(cartScreen).peekNextStartedActivity() != null }
        val toCheckout = shadowOf(cartScreen).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, toCheckout.component!!.className)

        // Cash on delivery from the payment sheet, then the check-out screen's own place-order button.
        val checkoutScreen = Robolectric.buildActivity(CheckoutActivity::class.java, toCheckout).setup().get()
        vm<SelectPaymentBottomSheetViewModel>().selectCash()
        app.waitFor { checkoutScreen.findViewById<View>(R.id.placeOrderButton).isEnabled }
        checkoutScreen.findViewById<View>(R.id.placeOrderButton).performClick()
        app.waitFor { shadowOf(checkoutScreen).peekNextStartedActivity() != null }
        assertEquals(OrderStatusActivity::class.java.name, shadowOf(checkoutScreen).nextStartedActivity.component!!.className)
        // 407 plus the 40 delivery fee below 500, held by the server; the order empties the cart.
        assertEquals(2 * 159 + 89 + 40, orders().single().price)
        assertEquals(0, app.components.cart().cartItemList.value.orEmpty().size)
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

    @Test
    fun aTaxInvoiceIsRequestedWithTheOrder() {
        // The details are added on the tax invoice screen's view model, then offered at check-out.
        val details = vm<TaxInvoiceViewModel>()
        details.submitTaxInvoice(TaxInvoice("0105556000001", "Somchai Trading", "1 Sukhumvit Road, Bangkok", branchId = "00000", postalCode = "10110"))
        app.waitFor { details.submitResult.value != null }

        val checkout = checkOut(openCart())
        checkout.payWithCash()
        checkout.setTaxInvoiceRequested(true)
        checkout.getTaxInvoiceList()
        app.waitFor { checkout.taxInvoiceStateLive.value is TaxInvoiceEffect }
        assertEquals("Somchai Trading", checkout.getTaxInvoice()!!.companyName)
        // The server refuses a tax receipt without saved details, so the order shows they went with it.
        assertNull(place(checkout).authorizeUrl)
    }
}
