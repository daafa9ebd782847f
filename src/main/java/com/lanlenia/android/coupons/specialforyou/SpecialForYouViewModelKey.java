/*
 * Returns the SpecialForYou view model class name, null-checked the way a Dagger provider result
 * is.
 */
package com.lanlenia.android.coupons.specialforyou;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class SpecialForYouViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(SpecialForYouViewModelName.getViewModelClassName());
  }
}
