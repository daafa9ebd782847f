package com.lanlenia.android.coupons.history;

import ss.d_2;

import zs.a_2;

public final class CouponsHistoryViewModelKey implements a_2 {
  // Key derived from the view model's class name.
  public static String key() {
     // A different class name gives a different key.
     return d_2.d(CouponsHistoryViewModelName.viewModelClassName());
  }
}
