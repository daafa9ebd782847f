package com.lanlenia.android.coupons.flashdeal.details;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class FlashDealsDetailsViewModelKey {
  // Key derived from the view model's class name.
  public static String key() {
     // Renaming or moving the view model changes this key.
     return Preconditions.checkNotNullFromProvides(FlashDealsDetailsViewModelName.viewModelClassName());
  }
}
