/*
 * Drives the checkout screen: it loads the fulfillment detail (a delivery location or a pickup
 * store), the default card and the tax invoice, validates the selection, builds a Checkout from
 * the SyncCart and the repository's stored payment and time, and places the order through the use
 * case. Results go out through LiveData and one-shot events, with loading toggled around each
 * request. syncCart must be assigned before totalPrice, priceLabel, placeOrder,
 * buildDorbeTorRequest or onOrderPlaced are used. orderType should be set, by
 * loadFulfillmentDetail or setOrderType, before building the checkout. After an order is emitted,
 * the cart is cleared, the store selection is reset and the two scheduled jobs are cancelled.
 */
package com.lanlenia.android.checkout

import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.error.ApiErrorException
import app.action.Effect
import app.action.EmptyEffect
import app.action.TaxInvoiceEffect
import app.base.BaseViewModel
import app.cart.usecase.GetCartCouponUseCase
import app.cart.usecase.RemoveCartCouponUseCase
import app.livedata.SingleLiveEvent
import app.loyalty3.LoyaltyFlowUseCase
import app.usecase.coupon.UseCouponUseCase
import app.adapter.FlowProvider
import checkout.PlaceOrderUseCase
import checkout.TaxInvoiceListUseCase
import com.lanlenia.android.checkout.entity.Checkout
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.common.entity.CheckoutPendingProcess
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.entity.cart.CartCoupon
import com.lanlenia.android.common.entity.cart.SyncCart
import com.lanlenia.android.common.thirdparty.AppEventsTracker
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.common.thirdparty.PamFcmManager
import com.lanlenia.android.creditcard.entity.CreditCard
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.menu.entity.LoyaltyResult
import com.lanlenia.android.menu.entity.StoreDetail
import com.lanlenia.android.dorbetor.data.model.CheckoutDorbeTorRequest
import com.lanlenia.models.ErrorResponse
import datetime.DateTimeUtils as DateTimeParser
import io.PaymentMethod
import constants.DeliveryMethod
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import chat.ChatUI
import app.extensions.whenAllNonNull2
import dorbetor.toDorbeTorRequest
import app.user.GetUserUseCase as UserUseCase

class CheckoutViewModel(
    private val repository: CheckoutRepository,
    private val jobScheduler: JobScheduler,
    private val liveChatHelper: LiveChatHelper,
    private val facebookEventsLogger: AppEventsTracker,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val getLoyaltyUseCase: LoyaltyFlowUseCase,
    private val placeOrderCheckOutUseCase: PlaceOrderUseCase,
    private val useCouponUseCase: UseCouponUseCase,
    private val getCartCouponUseCase: GetCartCouponUseCase,
    private val removeCartCouponUseCase: RemoveCartCouponUseCase,
    private val getTaxInvoiceUseCase: TaxInvoiceListUseCase,
    private val getUserUseCase: UserUseCase,
    private val dispatchersProvider: FlowProvider,
) : BaseViewModel() {
    /**
     * Stays null until setCartItems is called. trackCheckoutStarted then logs nothing, and
     * onOrderPlaced reports an empty list.
     */
    private var cartItems: List<Item>? = null
    /**
     * Defaults to DELIVERY. It selects the isDelivery validation branch in buildCheckout, the fee
     * rule in totalPrice and the shipping fields.
     */
    private var orderType: DeliveryMethod = DeliveryMethod.DELIVERY
    /**
     * Only trackCheckoutStarted checks isInitialized. Every other reader throws if it is accessed
     * before assignment.
     */
    lateinit var syncCart: SyncCart
    private val deliveryLocation = MutableLiveData<Location>()
    private val storeDetail = MutableLiveData<StoreDetail>()
    private val checkout = MutableLiveData<Checkout>()
    private val creditCard = MutableLiveData<CreditCard>()
    private val store = MutableLiveData<Store>()
    private val order = MutableLiveData<Order>()
    private val validationMessage = MutableLiveData<String>()
    private val loyalty = MutableLiveData<LoyaltyResult>()
    private val loyaltyNotFound = MutableLiveData<Boolean>()
    /**
     * Carries true when checkout may proceed, and false only when the pending-status check keeps
     * the saved process.
     */
    private val placeOrderEvent = SingleLiveEvent<Boolean>()

    private var note: String = ""
    private var email: String? = null
    private var taxInvoiceRequested = false
    private var eTaxInvoice = false
    /**
     * Caches the chosen invoice so getTaxInvoiceList can answer without a network call.
     */
    private var taxInvoice: TaxInvoice? = null

    /**
     * Holds either TaxInvoiceEffect with the current invoice or EmptyEffect, and is exposed
     * read-only through taxInvoiceStateLive.
     */
    private val taxInvoiceState = MutableLiveData<Effect>()
    private val taxInvoiceStateView: LiveData<Effect> = taxInvoiceState

    /**
     * Each call starts a new collection in viewModelScope. For every non-null coupon that has a
     * shopCartId, it applies that coupon via useCoupon after converting the id with toInt.
     */
    private fun getCoupon() {
        getCartCouponUseCase.observe()
            .flowOn(dispatchersProvider.flow)
            .onEach { cartCoupon: CartCoupon? ->
                cartCoupon?.let {
                    cartCoupon.shopCartId?.let { shopCartId -> useCoupon(shopCartId.toInt()) }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * A null response only clears loading. A 404 sets loyaltyNotFound to true, and any other
     * status code sets it to false.
     */
    private fun showError(response: ErrorResponse?) {
        loading.value = false
        response?.let {
            errorEvent.value = response
            loyaltyNotFound.value = response.statusCode == 404
        }
    }

    private fun cancelScheduledJobs() {
        // Ids of the scheduled checkout jobs
        cancelJob(1001)
        cancelJob(1002)
    }

    /**
     * The stored cart coupon is removed when the call emits and also when it fails, because catch
     * sits upstream of onEach. An exception thrown inside onEach itself is not caught here.
     */
    private fun useCoupon(shopCartId: Int) {
        useCouponUseCase.invoke(shopCartId)
            .flowOn(dispatchersProvider.flow)
            .catch { removeCartCouponUseCase.removeCoupon() }
            .onEach { removeCartCouponUseCase.removeCoupon() }
            .launchIn(viewModelScope)
    }

    /**
     * getPendingJob exists only from API 24. There the job is cancelled only if it is pending; on
     * older versions it is cancelled directly.
     */
    private fun cancelJob(jobId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (jobScheduler.getPendingJob(jobId) != null) jobScheduler.cancel(jobId)
        } else {
            jobScheduler.cancel(jobId)
        }
    }

    /**
     * Validates the fulfillment selection and builds the checkout request;
     * posts a validation message and returns null when something is missing
     */
    private fun buildCheckout(pleaseCompleteLabel: String, missingAddressLabel: String): Checkout? =
        when {
            // The checks run in order, and the first match wins. A delivery with no location gets
            // pleaseCompleteLabel, a delivery whose location is not serviceable gets
            // missingAddressLabel, and a pickup with no store gets pleaseCompleteLabel.
            isDelivery && deliveryLocation.value == null -> {
                validationMessage.value = pleaseCompleteLabel
                null
            }
            isDelivery && deliveryLocation.value?.isServiceable() != true -> {
                validationMessage.value = missingAddressLabel
                null
            }
            !isDelivery && store.value == null -> {
                validationMessage.value = pleaseCompleteLabel
                null
            }
            else -> {
                Checkout().apply {
                    // If the cart has no id, the Checkout keeps its own default cartId.
                    syncCart.id?.let { cartId = it }
                    promoCode = syncCart.promocode.orEmpty()
                    // Uses the same total as priceLabel, so a delivery cart of price 300, discount
                    // 50 and fee 40 sends 290.
                    price = totalPrice
                    cutleryOptions = syncCart.cutleryOptions

                    when (orderType) {
                        DeliveryMethod.DELIVERY -> {
                            shippingMethod = DeliveryMethod.DELIVERY.value
                            // For a delivery the address id is null when it does not parse as a
                            // Long. For a pickup it falls back to 0L instead.
                            addressId = deliveryLocation.value?.addressId?.toLongOrNull()
                        }

                        DeliveryMethod.PICK_UP -> {
                            shippingMethod = DeliveryMethod.PICK_UP.value
                            storeId = store.value?.id.toString()
                            addressId = deliveryLocation.value?.addressId?.toLongOrNull() ?: 0L
                        }
                    }

                    // Credit card is checked before DorbeTor; any other stored payment is sent as
                    // cash. With no card loaded the card id is empty.
                    if (isCreditCardPayment) {
                        paymentMethod = PaymentMethod.CREDIT_CARD.value
                        creditCardId = creditCard.value?.id ?: ""
                    } else if (isDorbeTorPayment) {
                        paymentMethod = PaymentMethod.DORBETOR.value
                    } else {
                        paymentMethod = PaymentMethod.CASH.value
                    }

                    isOrderAsap = isNowOrder
                    // This stays empty for an ASAP order or when no time is selected. Otherwise
                    // the selected time is converted to a GMT ISO string.
                    orderDateTime =
                        if (!isNowOrder && selectedDateTime.isNotEmpty()) DateTimeParser.toGmtIsoString(selectedDateTime)
                        else ""

                    // Tax invoice
                    if (taxInvoiceRequested) {
                        // The type is set whenever an invoice is requested. isTaxInvoiceRequire
                        // and the detail id are sent only when an invoice has been selected, and
                        // the email only for the electronic type.
                        taxInvoiceType = if (eTaxInvoice) "E_TAX_INVOICE" else "TAX_INVOICE"
                        taxInvoice?.let {
                            isTaxInvoiceRequire = true
                            taxInvoiceDetailId = it.id
                        }
                        if (eTaxInvoice) taxInvoiceEmail = email
                    }
                }
            }
        }

    /**
     * If validation fails, nothing is launched and only validationMessage changes. Errors reach
     * handleError with the ApiErrorException response, or with null for any other exception.
     */
    fun placeOrder(pleaseCompleteLabel: String, missingAddressLabel: String) {
        buildCheckout(pleaseCompleteLabel, missingAddressLabel)?.let {
            placeOrderCheckOutUseCase.placeOrder(it)
                .flowOn(dispatchersProvider.flow)
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .catch { handleError((it as? ApiErrorException)?.response) }
                .onEach { ordered ->
                    getCoupon()
                    // onOrderPlaced already clears the cart, resets the store and cancels jobs for
                    // a non-null order. For a null order the clearing below still runs, because
                    // ordered?.authorizeUrl is then null.
                    order.value = ordered
                    ordered?.let { onOrderPlaced(it) }
                    if (ordered?.authorizeUrl == null) {
                        repository.clearCart()
                        repository.resetStoreSelection()
                    }
                    cancelScheduledJobs()
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Returns null on validation failure, after the same validation message has been posted as in
     * placeOrder.
     */
    fun buildDorbeTorRequest(pleaseCompleteLabel: String, missingAddressLabel: String): CheckoutDorbeTorRequest? {
        return buildCheckout(pleaseCompleteLabel, missingAddressLabel)?.let {
            // The DorbeTor path keeps the built checkout in LiveData before converting it.
            checkout.value = it
            it.toDorbeTorRequest()
        }
    }

    /**
     * Both callbacks clear loading. On the delivery path, loading is cleared before the store
     * detail lookup that showLocationOnMap starts has finished.
     */
    fun loadFulfillmentDetail() {
        loading.value = true
        when (repository.getOrderType()) {
            DeliveryMethod.DELIVERY -> {
                orderType = DeliveryMethod.DELIVERY
                repository.fetchLocation(
                    {
                        deliveryLocation.value = it
                        showLocationOnMap(it)
                        loading.value = false
                    },
                    { loading.value = false }
                )
            }

            DeliveryMethod.PICK_UP -> {
                orderType = DeliveryMethod.PICK_UP
                repository.fetchStore(
                    {
                        store.value = it
                        loading.value = false
                    },
                    { loading.value = false }
                )
            }
        }
    }

    /**
     * Loads default credit card if available
     */
    fun loadDefaultCard(getDefaultCardError: () -> Unit) {
        loading.value = true
        repository.fetchCreditCard(
            {
                loading.value = false
                if (!isFutureOrder) creditCard.value = it else payWithCash()
            },
            {
                getDefaultCardError()
                loading.value = false
            }
        )
    }

    /**
     * Checks pending order, and completes or clears pending process
     */
    fun checkPendingOrder() {
        // With no saved process, placeOrderEvent is set to true at once. Otherwise the saved
        // order's status is fetched.
        repository.getPendingProcess()?.let { process ->
            loading.value = true
            repository.fetchPendingStatus(
                process.order.id,
                {
                    loading.value = false
                    when {
                        // validationRemarks is checked before status. A status of 96 is the only
                        // case that keeps the saved process and emits false; every other result,
                        // including a failed fetch, clears it and emits true.
                        it?.validationRemarks == "0" -> {
                            repository.clearPendingProcess()
                            placeOrderEvent.value = true
                        }
                        it?.status == 96 -> placeOrderEvent.value = false
                        else -> {
                            repository.clearPendingProcess()
                            placeOrderEvent.value = true
                        }
                    }
                },
                {
                    repository.clearPendingProcess()
                    placeOrderEvent.value = true
                }
            )
        } ?: run { placeOrderEvent.value = true }
    }

    /**
     * formattedDateTime is used as a format pattern that receives the day label and then the
     * localized time, both in the repository's language. With no selected time the result is an
     * empty string.
     */
    fun formatDateTime(formattedDateTime: String): String = repository.getSelectedDateTime()?.let {
        String.format(
            formattedDateTime,
            DateTimeParser.formatDayLabel(it, repository.getLanguage()),
            DateTimeParser.formatTimeLocalized(it, repository.getLanguage())
        )
    } ?: ""

    fun getTaxInvoiceList() {
        // A cached or previously selected invoice is emitted immediately, without calling the use
        // case.
        taxInvoice?.let {
            taxInvoiceState.value = TaxInvoiceEffect(it)
            return
        }
        getTaxInvoiceUseCase.getTaxInvoices()
            .flowOn(dispatchersProvider.flow)
            .onStart { loading.value = true }
            .onCompletion { loading.value = false }
            .catch { handleError((it as? ApiErrorException)?.response) }
            .onEach {
                // Only the first returned invoice is kept. An empty list clears the cache and
                // emits EmptyEffect.
                if (it.isNotEmpty()) {
                    taxInvoice = it.first()
                    taxInvoiceState.value = TaxInvoiceEffect(it.first())
                } else {
                    taxInvoice = null
                    taxInvoiceState.value = EmptyEffect
                }
            }
            .launchIn(viewModelScope)
    }

    /*
     * Total price: cart price minus discount,
     * plus the delivery fee for delivery orders
     */
    val totalPrice: Int
        get() = when (orderType) {
            // A null delivery fee counts as 0. For example, price 300, discount 50 and fee 40 give
            // 290 for delivery and 250 for pickup.
            DeliveryMethod.DELIVERY -> {
                val deliveryFee = syncCart.deliveryFee ?: 0
                syncCart.price.minus(syncCart.discount).plus(deliveryFee)
            }
            DeliveryMethod.PICK_UP -> syncCart.price.minus(syncCart.discount)
        }

    fun selectTaxInvoice(taxInvoice: TaxInvoice) {
        // Replacing the cache means later getTaxInvoiceList calls return this invoice instead of
        // the first one from the server.
        this.taxInvoice = taxInvoice
        taxInvoiceState.value = TaxInvoiceEffect(taxInvoice)
    }

    // Logs the checkout-start events once the cart items and the cart are set
    fun trackCheckoutStarted() {
        // Nothing is logged until both the items and syncCart are set. The order flag passed is
        // isNowOrder || isFutureOrder.
        val items = cartItems ?: return
        if (this::syncCart.isInitialized) {
            val cart = syncCart
            firebaseEventTracker.trackBeginCheckout(items, cart, isNowOrder || isFutureOrder, note)
            facebookEventsLogger.logInitiatedCheckout(cart)
        }
    }

    fun onOrderPlaced(order: Order) {
        val orderId = order.id
        val items = cartItems.orEmpty()
        // The label is "now" when either flag is true, and "future" only when both are false.
        val counter = if (isNowOrder || isFutureOrder) "now" else "future"

        // This reads syncCart directly, so it throws if the cart was never assigned.
        facebookEventsLogger.logPurchase(syncCart, note, counter)
        firebaseEventTracker.trackPurchase(orderId, items, syncCart, counter, note)
        PamFcmManager.logPurchase(syncCart, orderId, note, counter, items)

        repository.clearCart()
        repository.resetStoreSelection()
        cancelScheduledJobs()
    }

    fun checkLoyaltyBinding() {
        // On success the loyalty result is posted. On failure showError clears loading and sets
        // the not-found flag.
        getLoyaltyUseCase.loadLoyalty()
            .flowOn(dispatchersProvider.flow)
            .onStart { loading.value = true }
            .catch { showError((it as? ApiErrorException)?.response) }
            .onEach { loyalty.value = it }
            .launchIn(viewModelScope)
    }

    fun startCheckout(): Boolean {
        // A pending checkout starts the status check and returns false. Otherwise any stale saved
        // process is cleared and true is returned.
        return if (repository.hasPendingCheckout()) {
            checkPendingOrder()
            false
        } else {
            repository.clearPendingProcess()
            true
        }
    }

    private fun showLocationOnMap(location: Location?) {
        if (location == null) return

        // Latitude and longitude go through whenAllNonNull2 to fetchStoreDetail. Lookup errors go
        // to handleError.
        whenAllNonNull2(
            location.latitude,
            location.longitude
        ) { lat, lng ->
            repository.fetchStoreDetail(
                lat, lng,
                {
                    // When the returned store detail has isBcp set, the store selection is reset
                    // before the detail is published.
                    if (it?.isBcp == true) repository.resetStoreSelection()
                    storeDetail.value = it
                },
                { handleError(it) }
            )
        }
    }

    /**
     * Live data getters
     */
    fun getStoreDetailLiveData() = storeDetail
    fun getOrderLiveData() = order
    fun getLoyaltyLiveData() = loyalty
    fun getPlaceOrderEventLive() = placeOrderEvent
    fun getLoyaltyNotFoundLive() = loyaltyNotFound
    fun getStoreLiveData() = store
    fun getCreditCardLiveData() = creditCard
    fun getLocationLiveData() = deliveryLocation
    /**
     * Rebuilt on each read from totalPrice, so a total of 290 shows as "฿ 290".
     */
    val priceLabel: CharSequence get() = "฿ $totalPrice"
    fun getValidationMessageLive() = validationMessage
    val taxInvoiceStateLive: LiveData<Effect> get() = taxInvoiceStateView

    /**
     * Accessors & helpers
     */
    val isFutureOrder get() = repository.isBcpStore()
    val isNowOrder get() = repository.isFirstTimeUser()
    val isCreditCardPayment get() = repository.getPayment() == PaymentMethod.CREDIT_CARD
    val isDorbeTorPayment get() = repository.getPayment() == PaymentMethod.DORBETOR
    val isTaxInvoiceRequested get() = taxInvoiceRequested
    val isDelivery get() = orderType == DeliveryMethod.DELIVERY
    val selectedDateTime: String get() = repository.getSelectedDateTime() ?: ""
    fun getOrderType() = orderType
    fun getEmail(): String? {
        // This overwrites the email field with the current user's email. That value is what
        // buildCheckout sends for an electronic tax invoice.
        email = getUserUseCase.getUser()?.email
        return email
    }
    fun getChatUi(context: Context): ChatUI = liveChatHelper.getChatUI(context)
    fun getTaxInvoice(): TaxInvoice? = taxInvoice

    /**
     * Pending process setters
     */
    fun savePendingProcess(checkoutPendingProcess: CheckoutPendingProcess) =
        repository.savePendingProcess(checkoutPendingProcess)

    /**
     * Storing CASH makes isCreditCardPayment and isDorbeTorPayment false, so buildCheckout sends
     * the cash method.
     */
    fun payWithCash() = repository.savePayment(PaymentMethod.CASH)

    /**
     * Checkout setters
     */
    fun setEmail(value: String?) {
        email = value
    }

    /**
     * Cart Setters
     */
    fun setCartItems(list: List<Item>?) {
        cartItems = list
    }

    fun setNote(value: String) {
        note = value
    }

    fun setOrderType(type: DeliveryMethod) {
        // This changes totalPrice and the validation branch. A later loadFulfillmentDetail
        // overwrites it with the repository's order type.
        orderType = type
    }

    fun setETaxInvoice(enabled: Boolean) {
        eTaxInvoice = enabled
    }

    fun setTaxInvoiceRequested(taxRequested: Boolean) {
        // When this is false, buildCheckout sends no tax invoice fields, even if an invoice was
        // selected.
        taxInvoiceRequested = taxRequested
    }

    fun trackTaxInvoiceClick() {
        firebaseEventTracker.logEvent("tax_invoice_clicked")
    }
}
