package com.lanlenia.android.checkout.pending;

/** Injects the dependencies of a CheckoutPendingActivity. */
public interface CheckoutPendingActivityInjector {

  /**
   * inject() casts the component from u() to this type.
   */
  void injectActivity(CheckoutPendingActivity activity);
}
