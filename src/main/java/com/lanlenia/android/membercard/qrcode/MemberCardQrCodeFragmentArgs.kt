/*
 * Reads the QR code screen's navigation arguments out of a Bundle, and requires the card number.
 */
package com.lanlenia.android.membercard.qrcode

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The card whose screen this is, under the argument "cardNumber".
 */
data class MemberCardQrCodeFragmentArgs(
    val cardNumber: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MemberCardQrCodeFragmentArgs {
            bundle.classLoader = MemberCardQrCodeFragmentArgs::class.java.classLoader
            // getString returns null both when the key is absent and when null was stored, and
            // either case throws IllegalArgumentException instead of building the args.
            val cardNumber = bundle.getString("cardNumber")
                ?: throw IllegalArgumentException("Required argument \"cardNumber\" is missing or null.")
            return MemberCardQrCodeFragmentArgs(cardNumber)
        }
    }
}
