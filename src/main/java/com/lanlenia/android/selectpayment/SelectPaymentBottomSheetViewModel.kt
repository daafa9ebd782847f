/*
 * Keeps a bottom sheet's payment choice in PaymentStore. Both properties read the store again on
 * each access, so they reflect any later write. Each select method writes one fixed PaymentMethod.
 * Logging the change is a separate call the caller must make.
 */
package com.lanlenia.android.selectpayment

import app.base.BaseViewModel
import checkout.payment.PaymentStore
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import io.PaymentMethod

class SelectPaymentBottomSheetViewModel(
    private val repository: PaymentStore,
    private val firebaseEventTracker: EcommerceAnalytics
) : BaseViewModel() {

    val selectedPaymentMethod get() = repository.getPayment()
    val isPaymentAvailable get() = repository.isBcp()

    fun selectCash() = repository.setPayment(PaymentMethod.CASH)

    fun selectDorbeTor() = repository.setPayment(PaymentMethod.DORBETOR)

    /**
     * Only logs the analytics event; the stored payment itself is changed by selectCash or
     * selectDorbeTor.
     */
    fun onPaymentMethodChanged(paymentMethod: String) {
        val param = mapOf("payment_method" to paymentMethod)
        firebaseEventTracker.logEvent("payment_method_changed", param)
    }
}
