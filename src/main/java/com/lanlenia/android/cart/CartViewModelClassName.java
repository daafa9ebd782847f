/*
 * Returns the cart view model's fully qualified class name as a constant string.
 */
package com.lanlenia.android.cart;

public final class CartViewModelClassName {
  public static String getClassName() {
    return "com.lanlenia.android.cart.CartViewModel";
  }
}
