package com.lanlenia.android.checkout

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding2.CartBaseBinding
import app.binding2.CheckoutFragmentBinding
import checkout.payment.SelectPaymentBottomSheet
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.common.Screens
import com.lanlenia.android.common.viewModelOf
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.creditcard.CreditCardListActivity
import com.lanlenia.android.delivery.entity.CreateAddressRequest
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.onboarding.OnBoardingViewModel
import com.lanlenia.android.onboarding.OnBoardingViewModelKey
import com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusActivity
import com.minor.pizzacompany.R
import extras.CategoryArgs
import io.PaymentMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.recyclerview.widget.RecyclerView

/**
 * Jobs 28, 30, 31 and 33 from the launcher, by taps: the seeded member, with a saved home address, adds two chicken
 * wings and a garlic bread on the Appetizers page and opens the cart, which the stand-in backend prices, then checks
 * out, choosing the payment on the payment sheet.
 */
@RunWith(RobolectricTestRunner::class)
class CartCheckoutJobTest {

    private val app = SignedInMember().signIn()
    private val screens = Screens(app)

    @After
    fun tearDown() = app.backend.stop()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun View.shown(text: String): TextView = views(this).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }

    /** The row that a label stands in: its nearest ancestor that takes taps. */
    private fun View.row(): View = generateSequence(this) { it.parent as? View }.first { it.hasOnClickListeners() }

    private fun names(list: View, id: Int) = views(list).filter { it.id == id }.map { (it as TextView).text.toString() }

    /** From the launcher to the priced cart: the menu's Appetizers page (as the menu opens it), its add buttons and the cart button. */
    private fun toCart(): CartBaseBinding {
        app.components.pizzaApi().createAddress(CreateAddressRequest("Home", null, null, null, null, null, true,
            "0812345678", null, null, null, "13.7262", "100.5671", null, null, null)).execute()
        app.components.viewModelOf<OnBoardingViewModel>(OnBoardingViewModelKey.getKey()).completeOnBoarding()
        screens.launch()
        screens.start(Intent(screens.top, CategoryActivity::class.java).putExtra(CategoryArgs.categoryIdKey, 3))
        screens.settle { runCatching { screens.top.window.decorView.shown("Garlic bread") }.isSuccess }
        fun row(name: String) = generateSequence(screens.top.window.decorView.shown(name) as View) { it.parent as View }
            .first { it.findViewById<View>(R.id.addTextView) != null }
        screens.tap(row("Chicken wings (6 pcs)").findViewById<View>(R.id.addTextView))
        screens.tap(row("Chicken wings (6 pcs)").findViewById<View>(R.id.plusButton))
        screens.tap(row("Garlic bread").findViewById<View>(R.id.addTextView))
        val cart = screens.tap(R.id.pcfCategory) as CartActivity
        val binding = DataBindingUtil.findBinding<CartBaseBinding>(cart.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView())!!
        screens.settle { binding.checkoutButton.isEnabled && binding.cartCheckoutLayout.summaryText.text.isNotEmpty() }
        return binding
    }

    private fun checkoutFragment() = (screens.on<CheckoutActivity>()).supportFragmentManager.findFragmentById(R.id.fragment_container) as CheckoutFragment

    private fun toCheckout(): CheckoutFragmentBinding {
        screens.tap(toCart().checkoutButton)
        screens.settle { screens.top is CheckoutActivity }
        val checkout = DataBindingUtil.findBinding<CheckoutFragmentBinding>(checkoutFragment().requireView())!!
        screens.settle { checkout.button.isEnabled }
        return checkout
    }

    /** Opens the payment sheet from the check-out screen's payment row and taps the row labelled [label]. */
    private fun choosePayment(checkout: CheckoutFragmentBinding, label: Int) {
        screens.tap(checkout.checkoutCardInfo.root)
        val sheet = checkoutFragment().childFragmentManager.findFragmentByTag(SelectPaymentBottomSheet::class.java.name) as SelectPaymentBottomSheet
        screens.tap(sheet.requireView().shown(sheet.getString(label)).row())
    }

    private fun payment() = app.components.userSession().getPaymentMethod()

    private fun order() = app.backend.orders.all.single()

    @Test
    fun theCartShowsItsCountTotalFeeAndUpsell() {
        val cart = toCart()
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
        val checkout = toCheckout()
        choosePayment(checkout, R.string.label_payment_dorbetor)
        assertEquals(PaymentMethod.DORBETOR, payment())
        choosePayment(checkout, R.string.label_payment_cash)
        assertEquals(PaymentMethod.CASH, payment())
        // The card row opens the saved cards to choose one.
        choosePayment(checkout, R.string.label_payment_credit_card)
        screens.on<CreditCardListActivity>()
    }

    @Test
    fun anETaxCashOrderReachesTheBackendWithItsTypeAndEmail() {
        app.components.pizzaApi().createTaxInvoice(TaxInvoice("0105556000001", "Somchai Trading", "1 Sukhumvit Road, Bangkok",
            branchId = "00000", postalCode = "10110")).execute()
        val checkout = toCheckout()
        assertEquals(checkoutFragment().getString(R.string.label_delivery_fee, "฿ 40"), checkout.description.subtitleTextView.text.toString())
        choosePayment(checkout, R.string.label_payment_cash)
        // The e-tax switch asks for a tax invoice with the saved details, sent to the member's e-mail.
        assertTrue(checkout.cartCheckoutTaxInvoice!!.taxSwitch.apply { performClick() }.isChecked)
        screens.settle { checkout.abstractCustomizeOption.textTwo.text.toString() == "Somchai Trading" }
        assertEquals("somchai@example.com", checkout.cartCheckoutTaxInvoice!!.emailEditText.text.toString())
        screens.tap(checkout.button)
        screens.settle { screens.top is OrderStatusActivity }
        val sent = order().checkout
        assertEquals("E_TAX_INVOICE", sent.get("tax_invoice_type").asString)
        assertEquals("somchai@example.com", sent.get("tax_invoice_email").asString)
        assertTrue(sent.get("tax_receipt").asBoolean)
        assertEquals("cash", order().payment)
    }
}
