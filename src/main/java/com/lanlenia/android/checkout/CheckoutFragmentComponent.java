/*
 * Injection entry point that HiltCheckoutFragment casts its component to, filling a
 * CheckoutFragment.
 */
package com.lanlenia.android.checkout;

public interface CheckoutFragmentComponent {
  void injectCheckoutFragment(CheckoutFragment checkout_fragment);
}
