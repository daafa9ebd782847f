package com.lanlenia.android.membercard.qrcode;

// Fully qualified class name of the view model.
public final class MemberCardQrCodeViewModelName {
   /**
    * Must equal the view model's fully qualified name; the key depends on it.
    */
   public static String viewModelClassName() {
    return "com.lanlenia.android.membercard.qrcode.MemberCardQrCodeViewModel";
  }
}
