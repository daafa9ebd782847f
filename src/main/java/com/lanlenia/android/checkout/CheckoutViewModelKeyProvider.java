/*
 * Supplies the checkout view model's class name as a key; checkNotNullFromProvides rejects null,
 * which this literal never is.
 */
package com.lanlenia.android.checkout;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class CheckoutViewModelKeyProvider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(CheckoutViewModelClassName.getClassName());
  }
}
