/*
 * Returns the ReadyToUseDetails view model class name, failing as a Dagger provider would if it
 * were null.
 */
package com.lanlenia.android.coupons.readytouse.details;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ReadyToUseDetailsViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ReadyToUseDetailsViewModelName.getViewModelClassName());
  }
}
