/*
 * Lets a component inject the dependencies of the payment validation fragment it receives.
 */
package com.lanlenia.android.membercard.payment.validation;

public interface MemberCardPaymentValidationInjector {
  void injectPaymentValidationFragment(MemberCardPaymentValidationFragment fragment);
}
