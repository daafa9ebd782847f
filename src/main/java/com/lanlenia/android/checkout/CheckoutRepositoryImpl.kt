/*
 * Implements CheckoutRepository over PizzaApi, a key-value preference store, the shared Cart and
 * the user session. Lookups such as store detail and selected location are cached in preferences,
 * so later reads like isBcpStore and fetchLocation can answer without a request. fetchStore only
 * ever reads that cache. Network calls go through ApiCallExecutor with the caller's callbacks,
 * except tax-invoice listing and checkout, which come back as Flows from flowTransform. Payment
 * choice and language live in UserSession rather than in preferences.
 */
package com.lanlenia.android.checkout

import api.PizzaApi
import app.extensions.ApiCallExecutor
import app.extensions.flowTransform
import app.location2.selectLocation
import app.user.UserSession
import cartstorage.PreferenceStorage
import com.lanlenia.android.checkout.entity.Checkout
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.common.entity.CheckoutPendingProcess
import com.lanlenia.android.common.entity.CheckoutPendingStatus
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.creditcard.entity.CreditCard
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.menu.entity.StoreDetail
import com.lanlenia.models.ErrorResponse
import io.AppKeys
import io.PaymentMethod
import constants.DeliveryMethod
import io.AppKeys.PreferenceKeys
import kotlinx.coroutines.flow.Flow

class CheckoutRepositoryImpl(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage,
    private val cart: Cart,
    private val userManager: UserSession
) : CheckoutRepository {

    override fun isBcpStore(): Boolean {
        // Filled only by fetchStoreDetail; if it was never fetched, this is null and the result is
        // false.
        val storeDetail = preferenceStorage.getPersistenceObject(AppKeys.storeDetailKey, StoreDetail::class.java)
        return storeDetail?.isBcp == true && getOrderType() == DeliveryMethod.DELIVERY
    }

    override fun getOrderType(): DeliveryMethod {
        // A missing preference reaches fromValue as an empty string, not as null.
        return DeliveryMethod.fromValue(preferenceStorage.getString2(AppKeys.deliveryMethodKey) ?: "")
    }

    override fun savePendingProcess(checkoutPendingProcess: CheckoutPendingProcess) {
        preferenceStorage.setPersistenceObject(
            AppKeys.checkoutPendingKey,
            checkoutPendingProcess
        )
    }

    override fun resetStoreSelection() {
        preferenceStorage.removeKey(PreferenceKeys.dateTimeKey)
        // Clearing the stored order time also sets the order-now flag again, so isFirstTimeUser
        // returns true again.
        preferenceStorage.putBoolean2(PreferenceKeys.dipperRequiredKey, true)
    }

    override fun getPendingProcess(): CheckoutPendingProcess? {
        return preferenceStorage.getPersistenceObject(
            AppKeys.checkoutPendingKey, CheckoutPendingProcess::class.java
        )
    }

    override fun getLanguage(): String {
        return userManager.language.value
    }

    override fun savePayment(payment: PaymentMethod) {
        userManager.setPaymentMethod(payment)
    }

    override fun getSelectedDateTime(): String? =
        preferenceStorage.getString2(PreferenceKeys.dateTimeKey)

    /**
     * The order-now flag that the dining-detail screen keeps; true when it has never been written.
     */
    override fun isFirstTimeUser(): Boolean = preferenceStorage.getBoolean2(PreferenceKeys.dipperRequiredKey, true)

    override fun fetchStoreDetail(lat: Double, lng: Double, onSuccess: (StoreDetail) -> Unit, onFailure: (ErrorResponse) -> Unit) {
        // Coordinates travel as strings. The detail is saved before onSuccess runs, so code inside
        // the callback already sees it through isBcpStore.
        ApiCallExecutor.execute(
                api.getStoreDetail(lat.toString(), lng.toString()),
                successHandler = {
                    preferenceStorage.setPersistenceObject(
                        AppKeys.storeDetailKey,
                        it
                    )
                    onSuccess(it)
                },
                errorHandler = onFailure
            )
    }

    override fun getAllTaxInvoices(): Flow<List<TaxInvoice>> {
        return flowTransform { api.getTaxInvoiceDetails() }
    }

    override fun clearPendingProcess() {
        // Removing this key makes getPendingProcess return null and hasPendingCheckout return
        // false.
        preferenceStorage.removeKey(AppKeys.checkoutPendingKey)
    }

    override fun updateTaxInvoice(
        taxInvoice: TaxInvoice,
        onSuccess: (List<TaxInvoice>) -> Unit,
        onFailure: (ErrorResponse) -> Unit
    ) {
        // Sent through the create endpoint; the reply is the full invoice list.
        ApiCallExecutor.execute(api.createTaxInvoice(taxInvoice), onSuccess, onFailure)
    }

    override fun deleteTaxInvoice(
        id: Int,
        onSuccess: (List<TaxInvoice>) -> Unit,
        onFailure: (ErrorResponse) -> Unit
    ) {
        ApiCallExecutor.execute(api.deleteTaxInvoice(id), onSuccess, onFailure)
    }

    override fun clearCart() {
        cart.clear()
    }

    override fun fetchPendingStatus(
        orderId: Int,
        onSuccess: (CheckoutPendingStatus) -> Unit,
        onFailure: (ErrorResponse) -> Unit
    ) {
        // If getOrderStatus yields null, no request is made and neither callback is called.
        api.getOrderStatus(orderId)?.apply {

            ApiCallExecutor.execute(
                this,
                successHandler = onSuccess,
                errorHandler = onFailure
            )
        }
    }

    override fun fetchCreditCard(onSuccess: (CreditCard) -> Unit, onFailure: (ErrorResponse) -> Unit) {
        ApiCallExecutor.execute(api.getDefaultCard(), onSuccess, onFailure)
    }

    override fun getPayment(): PaymentMethod? {
        return userManager.getPaymentMethod()
    }

    override fun checkout(checkout: Checkout): Flow<Order> {
        return flowTransform { api.checkout(checkout) }
    }

    override fun fetchLocation(onSuccess: ( Location) -> Unit, onFailure: (ErrorResponse) -> Unit) {

        // A previously saved location wins and is answered at once, with no request.
        val pref = preferenceStorage.getPersistenceObject(AppKeys.selectedLocationKey, Location::class.java)
        if(pref != null) {
            onSuccess(pref)
        }
        else {
            ApiCallExecutor.execute(
                api.getAddresses(),
                successHandler = {
                    it?.let(::selectLocation)?.let { selectedAddress ->
                        preferenceStorage.setPersistenceObject(AppKeys.selectedLocationKey, selectedAddress)
                        onSuccess(selectedAddress)
                    }
                },
                errorHandler = onFailure
            )
        }
    }

    override fun hasPendingCheckout(): Boolean {
        val pendingProcess = getPendingProcess()
        // When no process is saved, the result is false.
        return pendingProcess?.hasCreatedLessThan3Min() == true
    }

    override fun fetchStore(onSuccess: ( Store) -> Unit, onFailure: (ErrorResponse?) -> Unit) {
        // Reads only the stored store, never the network; if it is absent, onFailure gets null.
        // onSuccess returns Unit, so the elvis branch runs only when the store is missing.
        preferenceStorage.getPersistenceObject(PreferenceKeys.storeKey, Store::class.java)?.let {
            onSuccess(it)
        } ?: onFailure(null)
    }
}
