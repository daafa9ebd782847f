/*
 * Builds the NavDirections for the three navigation actions that leave the member-card input
 * screen: barcode scanning, link success and link failure. Each companion factory wraps its
 * parameters in a private data class. That class pairs a fixed action resource id with an
 * arguments getter, which packs every field into a Bundle under a key equal to the field name. The
 * scan action's string keys match those read by MemberCardInputInfoFragmentArgs.fromBundle. Data
 * classes give the directions value equality, so two calls with the same arguments compare equal.
 */
package com.lanlenia.android.membercard.inputinfo

import android.os.Bundle

import androidx.navigation.NavDirections

import com.minor.pizzacompany.R

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class MemberCardInputInfoFragmentDirections private constructor() {
    companion object {
        @Suppress("unused")
        fun actionToScanBarcode(
            cardNumber: String? = "",
            expireDate: String? = "",
            isFromResult: Boolean = false,
            deepLinkFlow: String? = "",
            cardType: String = ""
        ): NavDirections = ActionMemberCardInputInfoFragmentToMemberCardScanBarcodeFragment(
            cardNumber,
            expireDate,
            isFromResult,
            deepLinkFlow,
            cardType
        )

        /**
         * Only flow and deepLinkFlow go forward, so card number, expiry and card type are not
         * available after a successful link.
         */
        fun actionToLinkSuccessResult(
            flow: String,
            deepLinkFlow: String?
        ): NavDirections = ActionMemberCardInputInfoFragmentToMemberCardLinkSuccessResultFragment(
            flow,
            deepLinkFlow
        )

        /**
         * errorMessage and deepLinkFlow may be null, but flow and cardType must be non-null at the
         * call site.
         */
        fun actionToLinkFailedResult(
            flow: String,
            errorMessage: String?,
            deepLinkFlow: String?,
            cardType: String
        ): NavDirections = ActionMemberCardInputInfoFragmentToMemberCardLinkFailedResultFragment(
            flow,
            errorMessage,
            deepLinkFlow,
            cardType
        )
    }

    private data class ActionMemberCardInputInfoFragmentToMemberCardScanBarcodeFragment(
        val cardNumber: String? = "",
        val expireDate: String? = "",
        val isFromResult: Boolean = false,
        val deepLinkFlow: String? = "",
        val cardType: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_memberCardInputInfoFragment_to_memberCardScanBarcodeFragment

        override val arguments: Bundle
            get() {
                // The getter builds a new Bundle on every read, so changing one returned bundle
                // does not affect later reads. Every key is written even when its value is null,
                // so a receiver that checks containsKey sees the key and gets null rather than its
                // default.
                val result = Bundle()
                result.putString("cardNumber", this.cardNumber)
                result.putString("expireDate", this.expireDate)
                // isFromResult is the only argument stored as a boolean; every other argument is a
                // string.
                result.putBoolean("isFromResult", this.isFromResult)
                result.putString("deepLinkFlow", this.deepLinkFlow)
                result.putString("cardType", this.cardType)
                return result
            }
    }

    private data class ActionMemberCardInputInfoFragmentToMemberCardLinkSuccessResultFragment(
        val flow: String,
        val deepLinkFlow: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_memberCardInputInfoFragment_to_memberCardLinkSuccessResultFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // flow is written with putString like the nullable fields, though the constructor
                // never allows it to be null.
                result.putString("flow", this.flow)
                result.putString("deepLinkFlow", this.deepLinkFlow)
                return result
            }
    }

    private data class ActionMemberCardInputInfoFragmentToMemberCardLinkFailedResultFragment(
        val flow: String,
        val errorMessage: String?,
        val deepLinkFlow: String?,
        val cardType: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_memberCardInputInfoFragment_to_memberCardLinkFailedResultFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("flow", this.flow)
                result.putString("errorMessage", this.errorMessage)
                result.putString("deepLinkFlow", this.deepLinkFlow)
                result.putString("cardType", this.cardType)
                return result
            }
    }
}
