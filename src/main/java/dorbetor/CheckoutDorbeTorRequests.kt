package dorbetor

import com.lanlenia.android.checkout.entity.Checkout
import com.lanlenia.android.dorbetor.data.model.CheckoutDorbeTorRequest

/**
 * The check-out as the e-wallet screens send it, field for field; the wallet's phone number is
 * filled in there.
 */
fun Checkout.toDorbeTorRequest() = CheckoutDorbeTorRequest(
    isOrderAsap = isOrderAsap,
    orderDateTime = orderDateTime,
    paymentMethod = paymentMethod,
    shippingMethod = shippingMethod,
    addressId = addressId,
    storeId = storeId,
    promoCode = promoCode,
    cartId = cartId,
    price = price,
    isTaxInvoiceRequire = isTaxInvoiceRequire,
    taxInvoiceDetailId = taxInvoiceDetailId,
    creditCardId = creditCardId,
    taxInvoiceType = taxInvoiceType,
    taxInvoiceEmail = taxInvoiceEmail
)
