package com.lanlenia.android.coupons;

import zs.a_2;

public final class CouponDetailsViewModelKeyProvider implements a_2 {
  public static String getViewModelKey() {
    // The key is taken from the class name string, so renaming the class changes the key.
    return ss.d_2.d(CouponDetailsViewModelClass.getClassName());
  }
}
