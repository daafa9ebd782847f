/*
 * Builds the navigation action from the privilege detail screen to the QR code screen, carrying
 * the card number that the QR code screen needs.
 */
package com.lanlenia.android.membercard.privilege

import androidx.navigation.NavDirections
import android.os.Bundle
import com.minor.pizzacompany.R

class MemberCardPrivilegeDetailFragmentDirections {
  private data class ActionMemberCardPrivilegeDetailFragmentToMemberCardQrCodeFragment(
    val cardNumber: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_memberCardPrivilegeDetailFragment_to_memberCardQrCodeFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The key must match the argument name that the QR code screen reads back as
      // args.cardNumber.
      result.putString("cardNumber", this.cardNumber)
      return result
    }
  }

  companion object {
    fun toMemberCardQrCodeFragment(cardNumber: String): NavDirections =
      ActionMemberCardPrivilegeDetailFragmentToMemberCardQrCodeFragment(cardNumber)
  }
}
