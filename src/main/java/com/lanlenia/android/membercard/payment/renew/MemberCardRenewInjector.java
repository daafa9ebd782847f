/*
 * Lets a component inject the dependencies of the renewal fragment it receives.
 */
package com.lanlenia.android.membercard.payment.renew;

public interface MemberCardRenewInjector {
  void injectRenewFragment(MemberCardRenewFragment fragment);
}
