/*
 * Holds a nullable list of ExclusiveItem values, with no JSON key mapping.
 */
package app.coupon3

import com.lanlenia.android.coupons.entity.ExclusiveItem

data class ExclusiveItems(val exclusiveItems: List<ExclusiveItem>?)
