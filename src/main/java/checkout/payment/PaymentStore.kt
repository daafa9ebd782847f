/*
 * Contract for saving and reading the payment method and BCP flag.
 */
package checkout.payment

import io.PaymentMethod

interface PaymentStore {
    fun setPayment(paymentMethod: PaymentMethod)
    fun getPayment(): PaymentMethod?
    fun isBcp(): Boolean
}
