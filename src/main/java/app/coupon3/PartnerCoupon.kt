/*
 * A CouponItem2 variant wrapping an ExclusiveItem, which may be null.
 */
package app.coupon3

import com.lanlenia.android.coupons.entity.ExclusiveItem

data class PartnerCoupon(val item: ExclusiveItem?) : CouponItem2() {
}
