/*
 * Wraps each ExclusiveItem as a PartnerCoupon, all inside one CouponSection.
 */
package app.coupon3

import com.lanlenia.android.coupons.entity.ExclusiveItem

fun List<ExclusiveItem>.toExclusiveItems() = CouponSection(map { PartnerCoupon(it) })
