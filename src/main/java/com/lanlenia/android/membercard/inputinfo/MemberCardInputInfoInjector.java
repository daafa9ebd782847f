/*
 * Lets a component inject the dependencies of the input info fragment it receives.
 */
package com.lanlenia.android.membercard.inputinfo;

public interface MemberCardInputInfoInjector {
  void injectInputInfoFragment(MemberCardInputInfoFragment fragment);
}
