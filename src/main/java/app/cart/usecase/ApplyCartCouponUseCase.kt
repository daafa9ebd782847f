/*
 * Applies a cart coupon by handing it straight to the cart data source.
 */
package app.cart.usecase

import com.lanlenia.android.cart.CartDataSource
import com.lanlenia.android.common.entity.cart.CartCoupon

class ApplyCartCouponUseCase(
    private val cartRepository: CartDataSource,
) {
    fun applyCoupon(cartCoupon: CartCoupon) {
        cartRepository.applyCoupon(cartCoupon)
    }
}
