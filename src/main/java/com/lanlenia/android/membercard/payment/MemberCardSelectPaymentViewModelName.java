/*
 * Holds the payment selection view model's fully qualified class name as a constant string.
 */
package com.lanlenia.android.membercard.payment;

public final class MemberCardSelectPaymentViewModelName {
  public static String getViewModelName() {
    return "com.lanlenia.android.membercard.payment.MemberCardSelectPaymentViewModel";
  }
}
