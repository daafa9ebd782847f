/*
 * Rebuilds the details screen's navigation argument from a Bundle and requires an Int under the
 * key shopCartId, which has no default value.
 */
package com.lanlenia.android.coupons.readytouse.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReadyToUseDetailsFragmentArgs(
    val shopCartId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReadyToUseDetailsFragmentArgs {
            bundle.classLoader = ReadyToUseDetailsFragmentArgs::class.java.classLoader
            val __shopCartId : Int
            if (bundle.containsKey("shopCartId")) {
                __shopCartId = bundle.getInt("shopCartId")
            } else {
                // A missing key throws here rather than letting getInt silently return 0 as a cart
                // id.
                throw IllegalArgumentException("Required argument \"shopCartId\" is missing and does not have an android:defaultValue")
            }
            return ReadyToUseDetailsFragmentArgs(__shopCartId)
        }
    }
}
