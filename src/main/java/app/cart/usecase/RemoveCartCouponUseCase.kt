/*
 * Removes the cart coupon, either unconditionally or only when the stored coupon's shopCartId
 * matches the given id.
 */
package app.cart.usecase

import com.lanlenia.android.cart.CartDataSource

class RemoveCartCouponUseCase(
    private val cartRepository: CartDataSource,
) {
    fun removeCoupon(couponId: String? = null) {
        if (couponId.isNullOrEmpty()) {
            cartRepository.removeCoupon()
        } else {
            val coupon = cartRepository.coupon
            // A mismatch or no stored coupon leaves the cart untouched.
            if (coupon != null && coupon.shopCartId == couponId) {
                cartRepository.removeCoupon()
            }
        }
    }
}
