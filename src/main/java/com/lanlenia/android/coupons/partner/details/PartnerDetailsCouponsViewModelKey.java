package com.lanlenia.android.coupons.partner.details;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class PartnerDetailsCouponsViewModelKey {
  // Key derived from the view model's class name.
  public static String key() {
     // Same name string in, same key out; renaming changes it.
     return Preconditions.checkNotNullFromProvides(PartnerDetailsCouponsViewModelName.viewModelClassName());
  }
}
