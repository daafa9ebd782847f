/*
 * Injection entry point that Hilt_CheckoutActivity casts its component to, filling a
 * CheckoutActivity.
 */
package com.lanlenia.android.checkout;

public interface CheckoutActivityComponent {
  void injectCheckoutActivity(CheckoutActivity checkout_activity);
}
