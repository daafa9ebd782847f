package com.lanlenia.android.coupons.partner.details;

import ss.d_2;

import zs.a_2;

public final class PartnerDetailsCouponsViewModelKey implements a_2 {
  // Key derived from the view model's class name.
  public static String key() {
     // Same name string in, same key out; renaming changes it.
     return d_2.d(PartnerDetailsCouponsViewModelName.viewModelClassName());
  }
}
