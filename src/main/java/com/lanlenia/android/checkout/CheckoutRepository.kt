/*
 * Declares the data access the checkout flow needs: store, location, card, pending-order and
 * tax-invoice lookups, saved preferences, and the checkout call itself. Most network work reports
 * back through onSuccess and onFailure callbacks, while tax-invoice listing and checkout return a
 * Flow.
 */
package com.lanlenia.android.checkout

import com.lanlenia.android.checkout.entity.Checkout
import com.lanlenia.android.checkout.entity.TaxInvoice
import com.lanlenia.android.common.entity.CheckoutPendingProcess
import com.lanlenia.android.common.entity.CheckoutPendingStatus
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.creditcard.entity.CreditCard
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.menu.entity.StoreDetail
import com.lanlenia.models.ErrorResponse
import io.PaymentMethod
import constants.DeliveryMethod
import kotlinx.coroutines.flow.Flow

interface CheckoutRepository {

    /**
     * True only when the cached store detail has isBcp set and the order type is delivery.
     */
    fun isBcpStore(): Boolean

    fun fetchStoreDetail(lat: Double, lng: Double, onSuccess: (StoreDetail) -> Unit, onFailure: (ErrorResponse) -> Unit)

    fun fetchCreditCard(onSuccess: (CreditCard) -> Unit, onFailure: (ErrorResponse) -> Unit)

    fun savePendingProcess(checkoutPendingProcess: CheckoutPendingProcess)

    /**
     * The error is nullable because the implementation reports a missing saved store with null
     * rather than with a server error.
     */
    fun fetchStore(onSuccess: ( Store) -> Unit, onFailure: (ErrorResponse?) -> Unit)

    fun getPendingProcess(): CheckoutPendingProcess?

    fun clearPendingProcess()

    fun clearCart()

    fun fetchLocation(onSuccess: ( Location) -> Unit, onFailure: (ErrorResponse) -> Unit)

    /**
     * True only when a saved pending process exists and its hasCreatedLessThan3Min check passes.
     */
    fun hasPendingCheckout(): Boolean

    fun fetchPendingStatus(
        orderId: Int,
        onSuccess: (CheckoutPendingStatus) -> Unit,
        onFailure: (ErrorResponse) -> Unit
    )

    fun getLanguage(): String

    /**
     * Null when no order time has been chosen, including after resetStoreSelection.
     */
    fun getSelectedDateTime(): String?

    fun getOrderType(): DeliveryMethod

    fun savePayment(payment: PaymentMethod)

    fun getAllTaxInvoices(): Flow<List<TaxInvoice>>

    /**
     * Both invoice edits hand back the whole invoice list on success.
     */
    fun updateTaxInvoice(
        taxInvoice: TaxInvoice,
        onSuccess: (List<TaxInvoice>) -> Unit,
        onFailure: (ErrorResponse) -> Unit
    )

    fun deleteTaxInvoice(
        id: Int,
        onSuccess: (List<TaxInvoice>) -> Unit,
        onFailure: (ErrorResponse) -> Unit
    )

    fun resetStoreSelection()

    fun isFirstTimeUser():Boolean

    fun getPayment(): PaymentMethod?

    fun checkout(checkout: Checkout): Flow<Order>
}
