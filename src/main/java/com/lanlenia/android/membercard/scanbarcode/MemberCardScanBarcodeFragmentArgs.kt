/*
 * Rebuilds the scan-barcode screen's navigation arguments from a Bundle whose keys match the
 * property names. When a key is absent, the matching default is used: an empty string for the text
 * values and false for isFromResult. When a key is present but holds null, the three nullable
 * strings keep the null, while cardType throws.
 */
package com.lanlenia.android.membercard.scanbarcode

import android.os.Bundle
import androidx.navigation.NavArgs

data class MemberCardScanBarcodeFragmentArgs(
    val cardNumber: String? = "",
    val expireDate: String? = "",
    val isFromResult: Boolean = false,
    val deepLinkFlow: String? = "",
    val cardType: String = ""

) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MemberCardScanBarcodeFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = MemberCardScanBarcodeFragmentArgs::class.java.classLoader
            val cardNumber = if (bundle.containsKey("cardNumber")) {
                bundle.getString("cardNumber")
            } else {
                ""
            }

            val expireDate = if (bundle.containsKey("expireDate")) {
                bundle.getString("expireDate")
            } else {
                ""
            }

            val isFromResult = if (bundle.containsKey("isFromResult")) {
                bundle.getBoolean("isFromResult")
            } else {
                false
            }

            val deepLinkFlow = if (bundle.containsKey("deepLinkFlow")) {
                bundle.getString("deepLinkFlow")
            } else {
                ""
            }

            // Because cardType is non-null, putString("cardType", null) ends in
            // IllegalArgumentException, while the same null for cardNumber simply yields null.
            val cardType = if(bundle.containsKey("cardType")){
                bundle.getString("cardType")
                    ?: throw IllegalArgumentException("Argument \"cardType\" is marked as non-null but was passed a null value.")
            }else{
                ""
            }

            return MemberCardScanBarcodeFragmentArgs(
                cardNumber = cardNumber,
                expireDate = expireDate,
                isFromResult = isFromResult,
                deepLinkFlow = deepLinkFlow,
                cardType = cardType
            )
        }
    }
}
