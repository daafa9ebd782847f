package com.lanlenia.android.coupons.history;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class CouponsHistoryViewModelKey {
  // Key derived from the view model's class name.
  public static String key() {
     // A different class name gives a different key.
     return Preconditions.checkNotNullFromProvides(CouponsHistoryViewModelName.viewModelClassName());
  }
}
