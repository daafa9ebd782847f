/*
 * Returns the SpecialForYouDetails view model class name, throwing as a Dagger provider would if
 * it were null.
 */
package com.lanlenia.android.coupons.specialforyou.details;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class SpecialForYouDetailsViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(SpecialForYouDetailsViewModelName.getViewModelClassName());
  }
}
