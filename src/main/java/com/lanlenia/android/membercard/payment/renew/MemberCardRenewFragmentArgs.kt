/*
 * Reads the renew screen's navigation arguments out of a Bundle, and requires the card number.
 */
package com.lanlenia.android.membercard.payment.renew

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The card whose screen this is, under the argument "cardNumber".
 */
data class MemberCardRenewFragmentArgs(
    val cardNumber: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MemberCardRenewFragmentArgs {
            bundle.classLoader = MemberCardRenewFragmentArgs::class.java.classLoader
            // A missing key and a stored null both throw IllegalArgumentException, so cardNumber
            // is never null once the args object exists.
            val cardNumber = bundle.getString("cardNumber")
                ?: throw IllegalArgumentException("Required argument \"cardNumber\" is missing or null.")
            return MemberCardRenewFragmentArgs(cardNumber)
        }
    }
}
