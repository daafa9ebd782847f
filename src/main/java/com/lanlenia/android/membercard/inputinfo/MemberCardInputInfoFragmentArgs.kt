/*
 * Rebuilds the input-info screen's four navigation arguments from a Bundle, and an absent key
 * falls back to an empty string. For the three nullable values, a key that is present but holds
 * null keeps null, while cardType refuses a null value.
 */
package com.lanlenia.android.membercard.inputinfo

import android.os.Bundle

import androidx.navigation.NavArgs

data class MemberCardInputInfoFragmentArgs(
    val cardNumber: String? = "",
    val expireDate: String? = "",
    val deepLinkFlow: String? = "",
    val cardType: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MemberCardInputInfoFragmentArgs {
            // Sets the bundle's class loader before any reads, so that its contents unparcel with
            // this class's loader.
            bundle.classLoader = MemberCardInputInfoFragmentArgs::class.java.classLoader
            val __cardNumber : String?
            if (bundle.containsKey("cardNumber")) {
                __cardNumber = bundle.getString("cardNumber")
            } else  {
                __cardNumber = ""
            }
            val __expireDate : String?
            if (bundle.containsKey("expireDate")) {
                __expireDate = bundle.getString("expireDate")
            } else  {
                __expireDate = ""
            }
            val __deepLinkFlow : String?
            if (bundle.containsKey("deepLinkFlow")) {
                __deepLinkFlow = bundle.getString("deepLinkFlow")
            } else  {
                __deepLinkFlow = ""
            }
            val __cardType : String?
            if (bundle.containsKey("cardType")) {
                __cardType = bundle.getString("cardType")
                // cardType is non-nullable, so a key that is present but mapped to null throws
                // instead of taking the "" default. The other three keys pass null through: a
                // bundle holding cardNumber=null gives cardNumber null, not "".
                if (__cardType == null) {
                    throw IllegalArgumentException("Argument \"cardType\" is marked as non-null but was passed a null value.")
                }
            } else  {
                __cardType = ""
            }
            return MemberCardInputInfoFragmentArgs(__cardNumber, __expireDate, __deepLinkFlow, __cardType)
        }
    }
}
