/*
 * Lets a component inject the dependencies of the payment selection fragment it receives.
 */
package com.lanlenia.android.membercard.payment;

public interface MemberCardSelectPaymentInjector {
  void injectSelectPaymentFragment(MemberCardSelectPaymentFragment fragment);
}
