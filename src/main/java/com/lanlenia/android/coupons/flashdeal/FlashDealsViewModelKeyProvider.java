package com.lanlenia.android.coupons.flashdeal;

import zs.a_2;

public final class FlashDealsViewModelKeyProvider implements a_2 {
  public static String getViewModelKey() {
    // The key is taken from the class name string, so renaming the class changes the key.
    return ss.d_2.d(FlashDealsViewModelClass.getClassName());
  }
}
