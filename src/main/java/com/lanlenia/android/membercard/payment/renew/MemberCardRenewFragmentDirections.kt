/*
 * Builds the navigation action from the renew screen to the payment validation screen, carrying a
 * transaction id and a flow string as arguments; the private constructor leaves the companion
 * factory as the only entry point.
 */
package com.lanlenia.android.membercard.payment.renew

import android.os.Bundle
import androidx.navigation.NavDirections
import com.minor.pizzacompany.R

class MemberCardRenewFragmentDirections private constructor() {
  private data class ActionMemberCardRenewFragmentToMemberCardPaymentValidationFragment(
    val transactionId: String,
    val flow: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_memberCardRenewFragment_to_memberCardPaymentValidationFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, so separate reads never share or mutate one
        // instance.
        val result = Bundle()
        result.putString("transactionId", this.transactionId)
        result.putString("flow", this.flow)
        return result
      }
  }

  companion object {
    fun actionToMemberCardPaymentValidation(transactionId: String, flow: String): NavDirections =
        ActionMemberCardRenewFragmentToMemberCardPaymentValidationFragment(transactionId, flow)
  }
}
