package com.lanlenia.android.checkout.pending;

/** Holds the fully qualified class name of CheckoutPendingViewModel. */
public final class CheckoutPendingViewModelNames {

/**
 * A literal string, so renaming the view model class does not update it.
 */
public static String viewModelName() {
    return "com.lanlenia.android.checkout.pending.CheckoutPendingViewModel";
  }

}
