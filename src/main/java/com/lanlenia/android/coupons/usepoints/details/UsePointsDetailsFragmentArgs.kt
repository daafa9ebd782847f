/*
 * Rebuilds the details screen's two integer arguments from a navigation Bundle. Both keys are
 * required, and it throws as soon as either one is missing.
 */
package com.lanlenia.android.coupons.usepoints.details

import androidx.navigation.NavArgs
import android.os.Bundle

data class UsePointsDetailsFragmentArgs(
    val shopProductId: Int,
    val index: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UsePointsDetailsFragmentArgs {
            bundle.setClassLoader(UsePointsDetailsFragmentArgs::class.java.classLoader)
            val __shopProductId : Int
            // The key is checked first because getInt returns 0 for a missing key, and that could
            // not be told apart from a real id of 0.
            if (bundle.containsKey("shopProductId")) {
                __shopProductId = bundle.getInt("shopProductId")
            } else {
                throw IllegalArgumentException("Required argument \"shopProductId\" is missing and does not have an android:defaultValue")
            }
            val __index : Int
            if (bundle.containsKey("index")) {
                __index = bundle.getInt("index")
            } else {
                throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle holding shopProductId 12 and index 3 yields
            // UsePointsDetailsFragmentArgs(12, 3).
            return UsePointsDetailsFragmentArgs(__shopProductId, __index)
        }
    }
}
