/*
 * Returns the ReadyToUse view model class name, checked non-null the way Dagger checks provider
 * results.
 */
package com.lanlenia.android.coupons.readytouse;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ReadyToUseViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ReadyToUseViewModelName.getViewModelClassName());
  }
}
