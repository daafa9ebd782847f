package com.lanlenia.android.membercard.qrcode;

import zs.a_2;

// Key derived from the view model's class name.
public final class MemberCardQrCodeViewModelKey implements a_2 {
   /**
    * Input comes solely from viewModelClassName(); keep the two in step.
    */
   public static String viewModelKey() {
    return ss.d_2.d(MemberCardQrCodeViewModelName.viewModelClassName());
  }
}
