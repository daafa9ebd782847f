/*
 * Supplies every tax invoice by returning the checkout repository's invoice list stream unchanged.
 */
package checkout

import com.lanlenia.android.checkout.CheckoutRepository
import com.lanlenia.android.checkout.entity.TaxInvoice
import kotlinx.coroutines.flow.Flow

class TaxInvoiceListUseCase(private val checkoutRepository: CheckoutRepository) {

     fun getTaxInvoices(): Flow<List<TaxInvoice>> {
        return checkoutRepository.getAllTaxInvoices()
    }
}
