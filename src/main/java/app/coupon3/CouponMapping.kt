/*
 * Wraps each element of a list, nulls included, in a NormalCoupon and collects them into a
 * CouponSection, keeping order and size.
 */
package app.coupon3

/**
 * Accepts List<NewsHeader>, such as PrivilegeData.newsHeaders, because Kotlin's read-only List is
 * covariant.
 */
fun List<NewsHeader?>.toNewsCoupons(): CouponSection =
    CouponSection(map { NormalCoupon(it) })

fun List<ShopProduct?>.toProductCoupons(): CouponSection =
    CouponSection(map { NormalCoupon(it) })
