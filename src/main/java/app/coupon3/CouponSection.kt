package app.coupon3

/**
 * One horizontal list of coupons on the coupons hub, shown under its Header. items and couponItems
 * are the same list.
 */
data class CouponSection(val items: List<CouponItem>) : CouponItem() {
    val couponItems: List<CouponItem>
        get() = items
}
