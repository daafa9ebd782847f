/*
 * Exposes to a coupon details screen the cart item count, sign-in state, screen-view tracking and
 * coupon apply and remove actions. Each one is forwarded directly to an injected repository, use
 * case or analytics tracker, and the view model keeps no state of its own.
 */
package com.lanlenia.android.coupons

import auth.CheckIsSignedInUseCase
import app.base.BaseViewModel
import app.cart.usecase.ApplyCartCouponUseCase
import app.cart.usecase.RemoveCartCouponUseCase
import repository.PizzaRepository
import com.lanlenia.android.common.entity.cart.CartCoupon
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics

class CouponDetailsViewModel(
    private val inboxRepository: PizzaRepository,
    private val checkIsSignedInUseCase: CheckIsSignedInUseCase,
    private val setCartCouponUseCase: ApplyCartCouponUseCase,
    private val removeCartCouponUseCase: RemoveCartCouponUseCase,
    private val firebaseEventTracker: EcommerceAnalytics
) : BaseViewModel() {

    /**
     * Both getters query their source on every read, so the values are not cached and can differ
     * between reads.
     */
    val unreadCount: Int get() = inboxRepository.getCartItemCount()
    val isSignedIn: Boolean get() = checkIsSignedInUseCase.execute()
    fun trackProductView(shopProductCode: String, screenClass: String) =
        firebaseEventTracker.trackScreenView(shopProductCode, screenClass)

    fun removeCoupon(shopCartId: String) {
        removeCartCouponUseCase.removeCoupon(shopCartId)
    }

    fun applyCoupon(couponCode: String, shopCartId: String) {
        setCartCouponUseCase.applyCoupon(CartCoupon(shopCartId = shopCartId, couponCode = couponCode))
    }
}
