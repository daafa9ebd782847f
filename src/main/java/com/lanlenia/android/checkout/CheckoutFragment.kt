/*
 * Shows the check-out screen from the synced cart and items that create() puts in the arguments,
 * with the layout bound straight to CheckoutViewModel. onViewCreated sets the listeners and
 * LiveData observers first, then asks the view model for the fulfilment details, payment method
 * and total. Placing an order goes one of two ways: a DorbeTor request goes to DorbeTorActivity,
 * and any other payment goes through viewModel.placeOrder(). The placed Order then comes back
 * through getOrderLiveData() into onOrderPlaced. The screens opened from here return through
 * onActivityResult, routed by the REQUEST_* codes. Tax invoice state lives in the view model, and
 * showTaxInvoice only draws it.
 */
package com.lanlenia.android.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import app.action.TaxInvoiceEffect
import app.binding2.CheckoutFragmentBinding
import app.webview.webViewHtmlKey
import app.webview.webViewTitleKey
import app.webview.webViewUrlKey
import checkout.payment.SelectPaymentBottomSheet
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.checkout.pending.CheckoutPendingActivity
import com.lanlenia.android.checkout.taxinvoice.RequestTaxInvoiceActivity
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.webview.WebViewActivity
import com.lanlenia.android.creditcard.CreditCardListActivity
import com.lanlenia.android.creditcard.entity.CreditCard
import com.lanlenia.android.dorbetor.DorbeTorActivity
import com.lanlenia.android.dorbetor.data.model.CheckoutDorbeTorWalletResult
import com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusActivity
import com.minor.pizzacompany.R
import common.DeliveryAddressCallbacks
import constants.DeliveryMethod
import dagger.hilt.android.AndroidEntryPoint

/**
 * The check-out screen of CheckoutActivity: the delivery address or pick-up store and the order
 * time, the total, the payment method, the tax invoice and the place-order button. A card or
 * e-wallet order opens its authorize page in WebViewActivity and then waits in
 * CheckoutPendingActivity; a cash order goes straight to the order status.
 */
@AndroidEntryPoint
class CheckoutFragment : HiltCheckoutFragment<CheckoutViewModel>() {

    /**
     * Scoped to this fragment. Hilt's factory builds it from the CheckoutViewModel entry in
     * AppComponents.
     */
    override val viewModel: CheckoutViewModel by viewModels()

    private lateinit var binding: CheckoutFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CheckoutFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        // The !! fails at once when the arguments hold no sync cart, so the fragment has to come
        // from create(). The item list is optional and reaches setCartItems as null when create()
        // got none.
        viewModel.syncCart = arguments.getParcelable(KEY_SYNC_CART)!!
        viewModel.setCartItems(arguments.getParcelableArrayList<Item>(KEY_ITEMS))
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Listeners and observers are in place before the loads below start, so whatever those
        // loads publish reaches the views.
        setupViews()
        observe()
        viewModel.loadFulfillmentDetail()
        refreshPaymentMethod()
        showTotal()
        viewModel.trackCheckoutStarted()
    }

    private fun setupViews() = with(binding) {
        button.setOnClickListener { onPlaceOrderClicked() }
        checkoutCardInfo.root.setOnClickListener {
            SelectPaymentBottomSheet.newInstance().show(childFragmentManager, SelectPaymentBottomSheet::class.java.name)
        }
        // The tax invoice row: a tap asks for a tax invoice or drops it; its details open the
        // tax invoice screen.
        abstractCustomizeOption.layoutOne.setOnClickListener { requestTaxInvoice(!viewModel.isTaxInvoiceRequested) }
        abstractCustomizeOption.layoutThree.setOnClickListener { openTaxInvoice(viewModel.getTaxInvoice()) }
        // An e-tax invoice is a tax invoice sent by e-mail: turning it on requests one.
        cartCheckoutTaxInvoice?.run {
            // Turning the switch on also asks for a tax invoice when none is asked for yet.
            // Turning it off only hides the e-mail field and leaves the request as it is. The
            // stored e-mail fills the field only while it is empty, so a typed address is kept.
            taxSwitch.setOnCheckedChangeListener { _, checked ->
                viewModel.setETaxInvoice(checked)
                if (checked && !viewModel.isTaxInvoiceRequested) requestTaxInvoice(true)
                emailLayout.isVisible = checked
                if (checked && emailEditText.text.isNullOrEmpty()) emailEditText.setText(viewModel.getEmail())
            }
            emailEditText.doAfterTextChanged { viewModel.setEmail(it?.toString()) }
            emailLayout.isVisible = false
        }
        // Tapping the address or the store block finishes the host activity, leaving check-out.
        itemSummary.quantityText.setOnClickListener { activity?.finish() }
        listItem.priceView.setOnClickListener { activity?.finish() }
        // Draws the tax invoice row once without details; its selected look still follows the view
        // model's flag.
        showTaxInvoice(null)
    }

    /**
     * Only a new request tracks the tap and loads the saved invoices; dropping one just clears the
     * flag. Either way the row is redrawn with whatever invoice the view model holds.
     */
    private fun requestTaxInvoice(requested: Boolean) {
        viewModel.setTaxInvoiceRequested(requested)
        if (requested) {
            viewModel.trackTaxInvoiceClick()
            viewModel.getTaxInvoiceList()
        }
        showTaxInvoice(viewModel.getTaxInvoice())
    }

    private fun observe() {
        // While loading is true, the progress bar shows and the button is off, so a second tap
        // cannot start another order mid-request. Null counts as not loading.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progressBar.isVisible = it == true
            binding.button.isEnabled = it != true
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            Toast.makeText(requireContext(), error?.message ?: getString(R.string.label_general_error_message), Toast.LENGTH_LONG).show()
        }
        viewModel.getValidationMessageLive().observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }
        viewModel.getLocationLiveData().observe(viewLifecycleOwner) { location ->
            binding.itemSummary.titleText.text = location.name
            binding.itemSummary.footerText.text = location.fullAddress
            binding.itemSummary.subtitleText.text = location.contactNumber
            binding.itemSummary.actionLayout.isVisible = !location.isServiceable()
            // Both the address observer and the store observer call showFulfillment, which picks
            // the block by order type, so whichever arrives last still leaves the right block
            // visible.
            showFulfillment()
        }
        viewModel.getStoreLiveData().observe(viewLifecycleOwner) { store ->
            binding.listItem.titleView.text = store.name
            binding.listItem.subtitleView.text = store.getStoreAddress()
            showFulfillment()
        }
        // A card arriving re-runs refreshPaymentMethod, which does nothing once a card is set.
        viewModel.getCreditCardLiveData().observe(viewLifecycleOwner) { refreshPaymentMethod() }
        viewModel.getPlaceOrderEventLive().observe(viewLifecycleOwner) { canPlace ->
            if (canPlace == true) placeOrder()
        }
        viewModel.getOrderLiveData().observe(viewLifecycleOwner) { order -> order?.let { onOrderPlaced(it) } }
        // Anything other than a TaxInvoiceEffect draws the row with no invoice details.
        viewModel.taxInvoiceStateLive.observe(viewLifecycleOwner) { effect ->
            showTaxInvoice((effect as? TaxInvoiceEffect)?.taxInvoice)
        }
    }

    /**
     * Re-reads the stored payment method; SelectPaymentBottomSheet calls this when it closes. A
     * card payment loads the default card, and without one the card list opens to choose a card.
     */
    fun refreshPaymentMethod() {
        if (viewModel.isCreditCardPayment && viewModel.getCreditCardLiveData().value == null) {
            viewModel.loadDefaultCard { openCardList() }
        }
    }

    private fun openCardList() {
        startActivityForResult(
            Intent(requireContext(), CreditCardListActivity::class.java).putExtra(DeliveryAddressCallbacks.extraKey, true),
            REQUEST_CREDIT_CARD
        )
    }

    private fun showFulfillment() {
        // Any order type other than DELIVERY is drawn as pick-up: the store block shows and the
        // second option is checked.
        val delivery = viewModel.getOrderType() == DeliveryMethod.DELIVERY
        binding.itemSummary.root.isVisible = delivery
        binding.listItem.root.isVisible = !delivery
        binding.checkableTextOne.isChecked = delivery
        binding.checkableTextTwo.isChecked = !delivery
        // A now-order shows the ASAP label. A scheduled order has formatDateTime fill the delivery
        // or pick-up format string.
        binding.pizzaImageLayout.titleText.text = if (viewModel.isNowOrder) {
            getString(if (delivery) R.string.label_delivery_asap else R.string.label_pick_up_asap)
        } else {
            viewModel.formatDateTime(getString(if (delivery) R.string.deliver_label_format else R.string.schedule_label_format))
        }
        showTotal()
    }

    private fun showTotal() {
        binding.description.footerTextView.text = viewModel.priceLabel
        binding.description.subtitleTextView.isVisible = viewModel.isDelivery
        // The fee line shows only for delivery. A null fee reads as 0, so a deliveryFee of 40 puts
        // "฿ 40" into the label and no fee puts "฿ 0".
        binding.description.subtitleTextView.text = getString(R.string.label_delivery_fee, "฿ ${viewModel.syncCart.deliveryFee ?: 0}")
    }

    private fun showTaxInvoice(taxInvoice: TaxInvoice?) = with(binding.abstractCustomizeOption) {
        // Selection and the details row follow the requested flag, not the argument. With a
        // request but no invoice yet, the row shows the placeholder title and an empty address and
        // tax ID.
        pizzaImage.isSelected = viewModel.isTaxInvoiceRequested
        layoutThree.isVisible = viewModel.isTaxInvoiceRequested
        textTwo.text = taxInvoice?.companyName ?: getString(R.string.label_tax_invoice_detail)
        textOne.text = taxInvoice?.companyAddress
        textThree.text = taxInvoice?.taxId
    }

    private fun openTaxInvoice(taxInvoice: TaxInvoice?) {
        startActivityForResult(
            Intent(requireContext(), RequestTaxInvoiceActivity::class.java).apply {
                taxInvoice?.let { putExtra(KEY_TAX_INVOICE, it) }
            },
            REQUEST_TAX_INVOICE
        )
    }

    private fun onPlaceOrderClicked() {
        // A DorbeTor payment opens DorbeTorActivity only when the view model can build a request;
        // a null request starts nothing. Any other payment is placed here only when
        // startCheckout() returns true. The place-order event observed in observe() also leads to
        // placeOrder().
        if (viewModel.isDorbeTorPayment) {
            viewModel.buildDorbeTorRequest(pleaseCompleteLabel(), missingAddressLabel())?.let {
                startActivityForResult(
                    Intent(requireContext(), DorbeTorActivity::class.java).putExtra(KEY_DORBETOR, it),
                    REQUEST_DORBETOR
                )
            }
        } else if (viewModel.startCheckout()) {
            placeOrder()
        }
    }

    private fun placeOrder() {
        // Passes the incomplete-details and out-of-zone messages, resolved from this fragment's
        // resources.
        viewModel.placeOrder(pleaseCompleteLabel(), missingAddressLabel())
    }

    private fun pleaseCompleteLabel() = getString(R.string.label_please_complete_information)

    private fun missingAddressLabel() = getString(R.string.error_out_of_trade_zone)

    /**
     * A card order pays on its authorize page first; a cash order is placed and paid already.
     */
    private fun onOrderPlaced(order: Order) {
        val url = order.authorizeUrl
        if (url != null) {
            // The web view gets the URL, an explicit null HTML and the payment title. Its result
            // comes back under REQUEST_AUTHORIZE.
            startActivityForResult(
                Intent(requireContext(), WebViewActivity::class.java)
                    .putExtra(webViewUrlKey, url)
                    .putExtra(webViewHtmlKey, null as String?)
                    .putExtra(webViewTitleKey, getString(R.string.label_payment)),
                REQUEST_AUTHORIZE
            )
        } else {
            activity?.let {
                // With no authorize URL, the order status opens for this order and its delivery
                // method. The activity then finishes, so back does not return to check-out.
                OrderStatusActivity.start(it, true, true, null, order, order.deliveryMethod)
                it.finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored. If no order is held, nothing happens and check-out stays
        // open.
        when (requestCode) {
            // Whatever the page returned, the pending screen asks the order's payment status.
            REQUEST_AUTHORIZE -> viewModel.getOrderLiveData().value?.let { order ->
                activity?.let {
                    startActivity(Intent(it, CheckoutPendingActivity::class.java).putExtra(KEY_ORDER, order))
                    it.finish()
                }
            }
            REQUEST_CREDIT_CARD -> if (resultCode == Activity.RESULT_OK) {
                // A chosen card is set on the LiveData, whose observer re-runs
                // refreshPaymentMethod. Cancelling with no card set switches to cash, so the order
                // is not left on card payment without a card.
                data?.getParcelableExtra<CreditCard>(KEY_CREDIT_CARD)?.let { viewModel.getCreditCardLiveData().value = it }
            } else if (viewModel.getCreditCardLiveData().value == null) {
                viewModel.payWithCash()
            }
            REQUEST_TAX_INVOICE -> if (resultCode == Activity.RESULT_OK) {
                // A returned invoice turns the request on and selects that invoice. A cancel, or
                // an OK without an invoice, changes nothing.
                data?.getParcelableExtra<TaxInvoice>(KEY_TAX_INVOICE)?.let {
                    viewModel.setTaxInvoiceRequested(true)
                    viewModel.selectTaxInvoice(it)
                }
            }
            // On OK, the order status opens with the wallet result's id, which is null when no
            // result extra came back. Any other result code stays on check-out.
            REQUEST_DORBETOR -> if (resultCode == Activity.RESULT_OK) {
                val result = data?.getParcelableExtra<CheckoutDorbeTorWalletResult>(KEY_DORBETOR)
                activity?.let {
                    OrderStatusActivity.start(it, true, true, result?.id)
                    it.finish()
                }
            }
        }
    }

    companion object {
        private const val KEY_SYNC_CART = "sync_cart_object"
        private const val KEY_ITEMS = "items"
        private const val KEY_ORDER = "order"
        private const val KEY_CREDIT_CARD = "credit_card_object"
        private const val KEY_TAX_INVOICE = "tax_invoice"
        private const val KEY_DORBETOR = "true_money_checkout_object"
        /**
         * The four request codes must all differ, since onActivityResult routes on them alone.
         * REQUEST_CREDIT_CARD takes its value from DeliveryAddressCallbacks.
         */
        private const val REQUEST_AUTHORIZE = 5001
        private const val REQUEST_CREDIT_CARD = DeliveryAddressCallbacks.requestCode
        private const val REQUEST_TAX_INVOICE = 5003
        private const val REQUEST_DORBETOR = 5004

        /**
         * The items are copied into an ArrayList because putParcelableArrayList takes only that
         * type. Null items leave the key out.
         */
        fun create(syncCart: SyncCart, items: List<Item>?) = CheckoutFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_SYNC_CART, syncCart)
                items?.let { putParcelableArrayList(KEY_ITEMS, ArrayList(it)) }
            }
        }
    }
}
