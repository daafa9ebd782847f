package app.coupon3

/**
 * One horizontal list of coupons on the coupons hub, shown under its Header. items and couponItems
 * are the same list.
 */
data class CouponSection(val items: List<CouponItem2>) : CouponItem() {
    val couponItems: List<CouponItem2>
        get() = items
}
