/*
 * Returns the checkout view model's fully qualified class name as a constant string.
 */
package com.lanlenia.android.checkout;

public final class CheckoutViewModelClassName {
  public static String getClassName() {
    return "com.lanlenia.android.checkout.CheckoutViewModel";
  }
}
