/*
 * Turns parsed coupons into list entries: normal ones are grouped in one CouponSection, and
 * expired and used ones become single entries.
 */
package app.coupon3

fun List<Coupon2>.toCouponItems() = CouponSection(map { NormalCoupon(it) })

fun CouponData.toExpiredCoupons() = coupons?.map { ExpiredCoupon(item = it) }

/**
 * Each used coupon is copied with the page's serverTime, and a null coupons list yields null
 * rather than an empty list.
 */
fun CouponData.toUsedCoupons() = coupons?.map { UsedCoupon(item = it?.copy(serverTime = this.serverTime)) }
