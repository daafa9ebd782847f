package com.lanlenia.android.membercard.qrcode;

import dagger.internal.Factory;

// Key derived from the view model's class name.
public final class MemberCardQrCodeViewModelKey {
   /**
    * Input comes solely from viewModelClassName(); keep the two in step.
    */
   public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MemberCardQrCodeViewModelName.viewModelClassName());
  }
}
