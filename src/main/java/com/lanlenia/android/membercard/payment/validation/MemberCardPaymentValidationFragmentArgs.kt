/*
 * Holds the two required string navigation arguments of the validation screen, transactionId and
 * flow, and rebuilds them from a Bundle. fromBundle throws IllegalArgumentException as soon as
 * either key is missing or maps to null, so an instance never holds a null field.
 */
package com.lanlenia.android.membercard.payment.validation

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentValidationFragmentArgs(
  val transactionId: String,
  val flow: String
) : NavArgs {
  override fun toString(): String =
    "MemberCardPaymentValidationFragmentArgs(transactionId=" + transactionId + ", flow=" + flow + ")"

  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): PaymentValidationFragmentArgs {
      // Sets the bundle's class loader before any value is read, so reads use this class's loader.
      bundle.classLoader = PaymentValidationFragmentArgs::class.java.classLoader
      val __transactionId : String?
      if (bundle.containsKey("transactionId")) {
        __transactionId = bundle.getString("transactionId")
        if (__transactionId == null) {
          throw IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
      }
      val __flow : String?
      if (bundle.containsKey("flow")) {
        __flow = bundle.getString("flow")
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      return PaymentValidationFragmentArgs(__transactionId, __flow)
    }
  }
}
