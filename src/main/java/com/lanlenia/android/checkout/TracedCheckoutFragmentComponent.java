/*
 * Injection entry point that HiltCheckoutTracedFragment casts its component to, filling a
 * ConnectOrSkipFragment.
 */
package com.lanlenia.android.checkout;

public interface TracedCheckoutFragmentComponent {
  void injectTracedFragment(ConnectOrSkipFragment connect_or_skip_fragment);
}
