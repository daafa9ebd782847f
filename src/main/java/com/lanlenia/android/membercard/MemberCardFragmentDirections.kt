/*
 * Builds the navigation action from the member card screen to the barcode scan screen, carrying
 * five arguments. Callers go through CREATOR.create, which wraps the values in a private
 * NavDirections. The navigation controller reads that object's action id and argument Bundle, so
 * each Bundle key must match the name the destination reads. Equality and hashing over all five
 * arguments make two identical requests compare equal.
 */
package com.lanlenia.android.membercard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.minor.pizzacompany.R

public class    MemberCardFragmentDirections private constructor() {
  private  class ActionToMemberCardScanBarcodeFragment(
    private val cardNumber: String? = "",
    private val expireDate: String? = "",
    private val isFromResult: Boolean = false,
    private val deepLinkFlow: String? = "",
    private val cardType: String = ""
  ) : NavDirections {
    public override val actionId: Int =
      R.id.action_memberCardFragment_to_memberCardScanBarcodeFragment

    /**
     * A new Bundle is built on every read, so changing a returned bundle has no effect on later
     * reads or on the action itself.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cardNumber", this.cardNumber)
        result.putString("expireDate", this.expireDate)
        result.putBoolean("isFromResult", this.isFromResult)
        result.putString("deepLinkFlow", this.deepLinkFlow)
        result.putString("cardType", this.cardType)
        return result
      }

    /**
     * Compares the same five fields that arguments writes, so two actions are equal exactly when
     * they would produce bundles with the same values.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
return true
}
      if (other !is ActionToMemberCardScanBarcodeFragment) {
return false
}
      if (this.cardNumber != other.cardNumber) {
return false
}
      if (this.expireDate != other.expireDate) {
return false
}
      if (this.isFromResult != other.isFromResult) {
return false
}
      if (this.deepLinkFlow != other.deepLinkFlow) {
return false
}
      if (this.cardType != other.cardType) {
return false
}
      return true
    }

    public override fun hashCode(): Int {
      // Folds each field in declaration order with multiplier 31, the same fields equals checks,
      // so equal actions always hash equally; a null string adds 0 and the flag adds 1 or 0.
      var result = cardNumber?.hashCode() ?: 0
      result = 31 * result + (expireDate?.hashCode() ?: 0)
      result = 31 * result + (if (isFromResult) 1 else 0)
      result = 31 * result + (deepLinkFlow?.hashCode() ?: 0)
      result = 31 * result + cardType.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionMemberCardFragmentToMemberCardScanBarcodeFragment(cardNumber=$cardNumber, expireDate=$expireDate, isFromResult=$isFromResult, deepLinkFlow=$deepLinkFlow, cardType=$cardType)"
  }

  public companion object CREATOR {
    /**
     * With no arguments the action carries empty strings and false. Only cardType is non-nullable,
     * so a caller cannot pass null for it.
     */
    public fun create(
      cardNumber: String? = "",
      expireDate: String? = "",
      isFromResult: Boolean = false,
      deepLinkFlow: String? = "",
      cardType: String = ""
    ): NavDirections = ActionToMemberCardScanBarcodeFragment(cardNumber = cardNumber, expireDate =
        expireDate, isFromResult = isFromResult, deepLinkFlow = deepLinkFlow, cardType = cardType)
  }
}
