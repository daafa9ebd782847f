/*
 * Builds the NavDirections for the two exits of the failed-result screen. One leads to barcode
 * scanning with five arguments, and the other leads to payment selection with none. The private
 * data class holds the values and writes them into a new Bundle each time arguments is read, so
 * changes to that Bundle don't reach the directions object.
 */
package com.lanlenia.android.membercard.result

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.minor.pizzacompany.R

public class FailedResultFragmentDirections private constructor() {
  private data class ActionFailedResultFragmentToMemberCardScanBarcodeFragment(
    public val cardNumber: String? = "",
    public val expireDate: String? = "",
    public val isFromResult: Boolean = false,
    public val deepLinkFlow: String? = "",
    public val cardType: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_failedResultFragment_to_memberCardScanBarcodeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cardNumber", this.cardNumber)
        result.putString("expireDate", this.expireDate)
        // isFromResult is the only non-string argument and is always written; it is false unless
        // the caller passes true.
        result.putBoolean("isFromResult", this.isFromResult)
        result.putString("deepLinkFlow", this.deepLinkFlow)
        // cardType is non-null, so the destination always receives a string, "" by default.
        result.putString("cardType", this.cardType)
        return result
      }
  }

  public companion object {
    public fun toScanBarcodeAction(
      cardNumber: String? = "",
      expireDate: String? = "",
      isFromResult: Boolean = false,
      deepLinkFlow: String? = "",
      cardType: String = ""
    ): NavDirections = ActionFailedResultFragmentToMemberCardScanBarcodeFragment(cardNumber,
        expireDate, isFromResult, deepLinkFlow, cardType)

    /**
     * ActionOnlyNavDirections supplies only the action id and an empty argument Bundle.
     */
    public fun toSelectPaymentAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_failedResultFragment_to_memberCardSelectPaymentFragment)
  }
}
