package com.lanlenia.android.coupons.flashdeal.details;

import ss.d_2;

import zs.a_2;

public final class FlashDealsDetailsViewModelKey implements a_2 {
  // Key derived from the view model's class name.
  public static String key() {
     // Renaming or moving the view model changes this key.
     return d_2.d(FlashDealsDetailsViewModelName.viewModelClassName());
  }
}
