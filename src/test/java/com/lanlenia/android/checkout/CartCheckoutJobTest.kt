package com.lanlenia.android.checkout

import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.common.Screens
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.creditcard.CreditCardListActivity
import com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusActivity
import com.minor.pizzacompany.R
import io.PaymentMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.recyclerview.widget.RecyclerView

/** The cart, check-out and card and cash payment from the launcher, by taps, through [CheckoutSteps]. */
@RunWith(RobolectricTestRunner::class)
class CartCheckoutJobTest {

    private val app = SignedInMember().signIn()
    private val screens = Screens(app)
    private val steps = CheckoutSteps(app, screens)

    @After
    fun tearDown() = app.backend.stop()

    private fun names(list: View, id: Int) = list.allViews.filter { it.id == id }.map { (it as TextView).text.toString() }.toList()

    private fun payment() = app.components.userSession().getPaymentMethod()

    private fun order() = app.backend.orders.all.single()

    @Test
    fun theCartShowsItsCountTotalFeeAndUpsell() {
        val cart = steps.toCart()
        val screen = screens.top
        // Two lines: two wings (159) and a garlic bread (89); and the 40 fee below 500, as the backend prices them.
        assertEquals(screen.getString(R.string.label_amount_unit, 2), cart.cartCheckoutLayout.titleText.text.toString())
        assertEquals("฿ 447", cart.cartCheckoutLayout.summaryText.text.toString())
        assertEquals("฿ 40", cart.cartCheckoutLayout.firstLabel.text.toString())
        // The backend's upsell for this cart: its list less what is in the cart.
        val upsell = screen.findViewById<RecyclerView>(R.id.rvRecommendedProducts)
        screens.settle { names(upsell, R.id.recommendedItemName).isNotEmpty() }
        val first = names(upsell, R.id.recommendedItemName)
        upsell.scrollToPosition(upsell.adapter!!.itemCount - 1)
        screens.settle()
        assertEquals(listOf("Chocolate lava cake", "Cola 1.5 l"), (first + names(upsell, R.id.recommendedItemName)).distinct())
    }

    @Test
    fun eachPaymentRowIsLabelledAndChoosesItsMethod() {
        val checkout = steps.toCheckout()
        steps.choosePayment(checkout, R.string.label_payment_dorbetor)
        assertEquals(PaymentMethod.DORBETOR, payment())
        steps.choosePayment(checkout, R.string.label_payment_cash)
        assertEquals(PaymentMethod.CASH, payment())
        // The card row opens the saved cards to choose one.
        steps.choosePayment(checkout, R.string.label_payment_credit_card)
        screens.on<CreditCardListActivity>()
    }

    @Test
    fun anETaxCashOrderReachesTheBackendWithItsTypeAndEmail() {
        app.components.pizzaApi().createTaxInvoice(TaxInvoice("0105556000001", "Somchai Trading", "1 Sukhumvit Road, Bangkok",
            branchId = "00000", postalCode = "10110")).execute()
        val checkout = steps.toCheckout()
        assertEquals(steps.checkoutFragment().getString(R.string.label_delivery_fee, "฿ 40"), checkout.description.subtitleTextView.text.toString())
        steps.choosePayment(checkout, R.string.label_payment_cash)
        // The e-tax switch asks for a tax invoice with the saved details, sent to the member's e-mail.
        assertTrue(checkout.cartCheckoutTaxInvoice!!.taxSwitch.apply { performClick() }.isChecked)
        screens.settle { checkout.abstractCustomizeOption.textTwo.text.toString() == "Somchai Trading" }
        assertEquals("somchai@example.com", checkout.cartCheckoutTaxInvoice!!.emailEditText.text.toString())
        // The screens that show the cart, as they observe it, hear that the placed order emptied it.
        val cartSizes = mutableListOf<Int>().also { sizes -> app.components.cart().cartItemList.observeForever { sizes += it.size } }
        screens.tap(checkout.button)
        screens.settle { screens.top is OrderStatusActivity }
        assertEquals(0, cartSizes.last())
        val sent = order().checkout
        assertEquals("E_TAX_INVOICE", sent.get("tax_invoice_type").asString)
        assertEquals("somchai@example.com", sent.get("tax_invoice_email").asString)
        assertTrue(sent.get("tax_receipt").asBoolean)
        assertEquals("cash", order().payment)
    }
}
