/*
 * Rebuilds the details screen's arguments, a shop product id and an index, from a navigation
 * Bundle. Both keys are required, and fromBundle throws IllegalArgumentException as soon as one is
 * absent. equals and hashCode compare by these two values, so two args objects built from the same
 * numbers are equal.
 */
package com.lanlenia.android.coupons.flashdeal.details

import androidx.navigation.NavArgs
import android.os.Bundle

class FlashDealsDetailsFragmentArgs(
    val shopProductId: Int,
    val index: Int
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlashDealsDetailsFragmentArgs) return false
        if (shopProductId != other.shopProductId) return false
        if (index != other.index) return false
        return true
    }

    override fun hashCode(): Int {
        var result = shopProductId.hashCode()
        // Int.hashCode is the value itself, so for shopProductId 5 and index 2 the result is 31 *
        // 5 + 2 = 157.
        result = 31 * result + index.hashCode()
        return result
    }

    override fun toString(): String =
        "FlashDealsDetailsFragmentArgs(shopProductId=${shopProductId}, index=${index})"

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FlashDealsDetailsFragmentArgs {
            bundle.classLoader = FlashDealsDetailsFragmentArgs::class.java.classLoader
            val shopProductId: Int
            // The containsKey check is needed because getInt returns 0 for a missing key. Without
            // it, an absent id could not be told apart from a real 0.
            if (bundle.containsKey("shopProductId")) {
                shopProductId = bundle.getInt("shopProductId")
            } else {
                throw IllegalArgumentException("Required argument \"shopProductId\" is missing and does not have an android:defaultValue")
            }
            val index: Int
            if (bundle.containsKey("index")) {
                index = bundle.getInt("index")
            } else {
                throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
            }
            return FlashDealsDetailsFragmentArgs(shopProductId, index)
        }
    }
}
