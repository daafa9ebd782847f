/*
 * Builds the NavDirections for the two navigations out of the scan-barcode screen. The member-card
 * action carries only its id. The input-info action packs the card number, expiry, deep-link flow
 * and card type into a Bundle under keys named after its properties.
 */
package com.lanlenia.android.membercard.scanbarcode

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.minor.pizzacompany.R

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class MemberCardScanBarcodeFragmentDirections private constructor() {
    private data class ActionMemberCardScanBarcodeFragmentToMemberCardInputInfoFragment(
        val cardNumber: String? = "",
        val expireDate: String? = "",
        val deepLinkFlow: String? = "",
        val cardType: String = ""
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_memberCardScanBarcodeFragment_to_memberCardInputInfoFragment

        /**
         * A new Bundle is built on each access, and all four keys are written even when null, so
         * the destination sees each key as present.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("cardNumber", this.cardNumber)
            result.putString("expireDate", this.expireDate)
            result.putString("deepLinkFlow", this.deepLinkFlow)
            result.putString("cardType", this.cardType)
            return result
        }
    }

    companion object {
        fun actionToMemberCardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_memberCardScanBarcodeFragment_to_memberCardFragment)

        fun actionToMemberCardInputInfoFragment(
            cardNumber: String?,
            expireDate: String?,
            deepLinkFlow: String?,
            cardType: String
        ): NavDirections {
            // cardType is passed by position as the fourth constructor parameter.
            return ActionMemberCardScanBarcodeFragmentToMemberCardInputInfoFragment(cardNumber
                = cardNumber, expireDate
            = expireDate, deepLinkFlow
            = deepLinkFlow, cardType)
        }
    }
}
