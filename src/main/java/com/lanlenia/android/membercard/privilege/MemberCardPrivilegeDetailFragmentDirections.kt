package com.lanlenia.android.membercard.privilege

import a4.NavDirections
import android.os.Bundle
import com.minor.pizzacompany.R

class MemberCardPrivilegeDetailFragmentDirections {
  private data class ActionMemberCardPrivilegeDetailFragmentToMemberCardQrCodeFragment(
    val cardNumber: String
  ) : NavDirections {
    /**
     * The action id must match the navigation graph entry that leads to the QR code screen.
     */
    override fun getActionId(): Int = R.id.action_memberCardPrivilegeDetailFragment_to_memberCardQrCodeFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // This key must match the argument name the QR code screen reads through its navArgs.
      result.putString("cardNumber", this.cardNumber)
      return result
    }
  }

  companion object {
    fun toMemberCardQrCodeFragment(cardNumber: String): NavDirections =
      ActionMemberCardPrivilegeDetailFragmentToMemberCardQrCodeFragment(cardNumber)
  }
}
