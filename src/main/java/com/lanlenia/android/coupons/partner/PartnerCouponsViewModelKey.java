package com.lanlenia.android.coupons.partner;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class PartnerCouponsViewModelKey {
  // Key derived from the view model's class name.
  public static String key() {
     // Follows the name string, so both classes change together.
     return Preconditions.checkNotNullFromProvides(PartnerCouponsViewModelName.viewModelClassName());
  }
}
