/*
 * Supplies the view model key as the CheckoutPendingViewModel class name string, and throws if the
 * name provider returns null.
 */
package com.lanlenia.android.checkout.pending;

import dagger.internal.Factory;

/** Contains the key for CheckoutPendingViewModel. */
public final class CheckoutPendingViewModelKeyModule {

  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CheckoutPendingViewModelNames.viewModelName());
  }
}
