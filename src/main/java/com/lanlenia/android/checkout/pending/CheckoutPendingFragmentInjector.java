package com.lanlenia.android.checkout.pending;

/** Injects the dependencies of a CheckoutPendingFragment. */
public interface CheckoutPendingFragmentInjector {

  /**
   * inject() casts the component from u() to this type.
   */
  void injectFragment(CheckoutPendingFragment fragment);
}
