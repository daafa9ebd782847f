package app.action

import com.lanlenia.android.checkout.entity.TaxInvoice

/**
 * The tax invoice details to check out with.
 */
data class TaxInvoiceEffect(
    val taxInvoice: TaxInvoice
) : Effect
