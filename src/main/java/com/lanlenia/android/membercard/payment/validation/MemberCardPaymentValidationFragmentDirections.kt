/*
 * Builds the navigation actions that leave the member card payment validation screen for either a
 * success or a failed result screen. Each companion factory wraps its parameters in a private data
 * class implementing NavDirections. That class pairs a fixed action id with a Bundle, which the
 * navigation controller passes to the destination.
 */
package com.lanlenia.android.membercard.payment.validation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.minor.pizzacompany.R

class MemberCardPaymentValidationFragmentDirections private constructor() {
  companion object {
    /**
     * deepLinkFlow is nullable, so a caller may pass null explicitly; the default applies only
     * when the argument is omitted.
     */
    fun toSuccessResult(flow: String, deepLinkFlow: String? = ""): NavDirections =
        ActionMemberCardPaymentValidationFragmentToSuccessResultFragment(flow, deepLinkFlow)

    fun toFailedResult(
      flow: String,
      errorMessage: String?,
      deepLinkFlow: String? = "",
      cardType: String = ""
    ): NavDirections = ActionMemberCardPaymentValidationFragmentToFailedResultFragment(flow,
        errorMessage, deepLinkFlow, cardType)
  }

  private data class ActionMemberCardPaymentValidationFragmentToSuccessResultFragment(
    private val flow: String,
    private val deepLinkFlow: String?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_memberCardPaymentValidationFragment_to_successResultFragment

    /**
     * A new Bundle is built on every read, and its keys must match the names the destination's
     * argument parser looks up.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", flow)
        result.putString("deepLinkFlow", deepLinkFlow)
        return result
      }
  }

  private data class ActionMemberCardPaymentValidationFragmentToFailedResultFragment(
    private val flow: String,
    private val errorMessage: String?,
    private val deepLinkFlow: String?,
    private val cardType: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_memberCardPaymentValidationFragment_to_failedResultFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", flow)
        result.putString("errorMessage", errorMessage)
        result.putString("deepLinkFlow", deepLinkFlow)
        // cardType is never null here, while errorMessage and deepLinkFlow may be stored as null
        // under their keys.
        result.putString("cardType", cardType)
        return result
      }
  }
}
