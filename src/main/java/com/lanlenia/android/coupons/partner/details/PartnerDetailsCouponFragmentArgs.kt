/*
 * Rebuilds the navigation arguments from a Bundle. The bundle must hold an itemIndex integer, and
 * construction fails fast when that key is absent.
 */
package com.lanlenia.android.coupons.partner.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class PartnerDetailsCouponFragmentArgs(
    val itemIndex: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PartnerDetailsCouponFragmentArgs {
            bundle.classLoader = PartnerDetailsCouponFragmentArgs::class.java.classLoader
            // The key is checked first because getInt would quietly return 0 for a missing key.
            if (!bundle.containsKey("itemIndex")) throw IllegalArgumentException("Required argument \"itemIndex\" is missing and does not have an android:defaultValue")

            val itemIndex = bundle.getInt("itemIndex")
            return PartnerDetailsCouponFragmentArgs(itemIndex)
        }
    }
}
