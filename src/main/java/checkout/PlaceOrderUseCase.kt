/*
 * Places an order by handing the checkout to the repository and returning its order stream
 * unchanged.
 */
package checkout

import com.lanlenia.android.checkout.CheckoutRepository
import com.lanlenia.android.checkout.entity.Checkout
import com.lanlenia.android.common.entity.Order
import kotlinx.coroutines.flow.Flow

class PlaceOrderUseCase(private val checkoutRepository: CheckoutRepository) {
    fun placeOrder(checkout: Checkout): Flow<Order> {
        return checkoutRepository.checkout(checkout)
    }
}
