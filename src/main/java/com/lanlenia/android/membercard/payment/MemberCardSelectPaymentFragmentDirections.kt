/*
 * Builds the navigation action from the member-card payment-selection screen to the
 * payment-validation screen. The companion factory wraps transactionId and flow in a private
 * NavDirections whose action id and argument Bundle navigation reads.
 */
package com.lanlenia.android.membercard.payment

import androidx.navigation.NavDirections
import android.os.Bundle
import com.minor.pizzacompany.R

class MemberCardSelectPaymentFragmentDirections private constructor() {
  private data class ActionMemberCardSelectPaymentFragmentToMemberCardPaymentValidationFragment(
    public val transactionId: String,
    public val flow: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_memberCardSelectPaymentFragment_to_memberCardPaymentValidationFragment

    /**
     * A new Bundle is built on every read, holding both strings under keys equal to their property
     * names.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("transactionId", this.transactionId)
        result.putString("flow", this.flow)
        return result
      }
  }

  public companion object {
    public fun toMemberCardPaymentValidation(transactionId: String, flow: String): NavDirections =
        ActionMemberCardSelectPaymentFragmentToMemberCardPaymentValidationFragment(transactionId,
        flow)
  }
}
