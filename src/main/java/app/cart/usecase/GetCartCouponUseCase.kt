/*
 * Exposes the cart data source's current coupon, possibly null, as a flow.
 */
package app.cart.usecase

import com.lanlenia.android.cart.CartDataSource
import com.lanlenia.android.common.entity.cart.CartCoupon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCartCouponUseCase(
    private val cartRepository: CartDataSource,
) {
    fun observe(): Flow<CartCoupon?> {
        // Reads the coupon once per collection, so later changes are not emitted.
        return flow {
            emit(cartRepository.coupon)
        }
    }
}
