package com.lanlenia.android.coupons.partner;

import ss.d_2;

import zs.a_2;

public final class PartnerCouponsViewModelKey implements a_2 {
  // Key derived from the view model's class name.
  public static String key() {
     // Follows the name string, so both classes change together.
     return d_2.d(PartnerCouponsViewModelName.viewModelClassName());
  }
}
