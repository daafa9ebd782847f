/*
 * Holds the payment validation view model's fully qualified class name as a constant string.
 */
package com.lanlenia.android.membercard.payment.validation;

public final class MemberCardPaymentValidationViewModelName {
  public static String getViewModelName() {
    return "com.lanlenia.android.membercard.payment.validation.MemberCardPaymentValidationViewModel";
  }
}
