package com.lanlenia.android.checkout.pending;

import zs.a_2;

/** Contains the key for CheckoutPendingViewModel. */
public final class CheckoutPendingViewModelKeyModule implements a_2 {

  /**
   * Derived from the name string, so it changes whenever that string changes.
   */
  public static String viewModelKey() {
    return ss.d_2.d(CheckoutPendingViewModelNames.viewModelName());
  }
}
