/*
 * Supplies the cart view model's class name as a key; checkNotNullFromProvides rejects null, which
 * this constant literal never is.
 */
package com.lanlenia.android.cart;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class CartViewModelKeyProvider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(CartViewModelClassName.getClassName());
  }
}
