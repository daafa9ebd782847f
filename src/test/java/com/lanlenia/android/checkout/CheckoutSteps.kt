package com.lanlenia.android.checkout

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding2.CartBaseBinding
import app.binding2.CheckoutFragmentBinding
import checkout.payment.SelectPaymentBottomSheet
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.common.Screens
import com.lanlenia.android.common.row
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.menucategory.CategoryActivity
import com.minor.pizzacompany.R
import extras.CategoryArgs

/**
 * The steps of the cart, check-out and e-wallet jobs' tests from the launcher, by taps: the seeded member, with a
 * saved home address, adds two chicken wings and a garlic bread on the Appetizers page, opens the cart, which the
 * stand-in backend prices, checks out and chooses the payment on the payment sheet.
 */
internal class CheckoutSteps(private val app: SignedInMember, private val screens: Screens) {

    /** From the launcher to the priced cart: the menu's Appetizers page (as the menu opens it), its add buttons and the cart button. */
    fun toCart(): CartBaseBinding {
        app.saveHomeAddress()
        app.pastOnboarding()
        screens.launch()
        screens.start(Intent(screens.top, CategoryActivity::class.java).putExtra(CategoryArgs.categoryIdKey, 3))
        screens.settle { runCatching { screens.shown("Garlic bread") }.isSuccess }
        fun row(name: String) = generateSequence(screens.shown(name)) { it.parent as View }
            .first { it.findViewById<View>(R.id.addTextView) != null }
        screens.tap(row("Chicken wings (6 pcs)").findViewById<View>(R.id.addTextView))
        screens.tap(row("Chicken wings (6 pcs)").findViewById<View>(R.id.plusButton))
        screens.tap(row("Garlic bread").findViewById<View>(R.id.addTextView))
        val cart = screens.tap(R.id.pcfCategory) as CartActivity
        val binding = DataBindingUtil.findBinding<CartBaseBinding>(cart.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView())!!
        screens.settle { binding.checkoutButton.isEnabled && binding.cartCheckoutLayout.summaryText.text.isNotEmpty() }
        return binding
    }

    fun checkoutFragment() = (screens.on<CheckoutActivity>()).supportFragmentManager.findFragmentById(R.id.fragment_container) as CheckoutFragment

    fun toCheckout(): CheckoutFragmentBinding {
        screens.tap(toCart().checkoutButton)
        screens.settle { screens.top is CheckoutActivity }
        val checkout = DataBindingUtil.findBinding<CheckoutFragmentBinding>(checkoutFragment().requireView())!!
        screens.settle { checkout.button.isEnabled }
        return checkout
    }

    /** Opens the payment sheet from the check-out screen's payment row and taps the row labelled [label]. */
    fun choosePayment(checkout: CheckoutFragmentBinding, label: Int) {
        screens.tap(checkout.checkoutCardInfo.root)
        val sheet = checkoutFragment().childFragmentManager.findFragmentByTag(SelectPaymentBottomSheet::class.java.name) as SelectPaymentBottomSheet
        screens.tap(screens.shown(sheet.getString(label), sheet.requireView()).row())
    }
}
