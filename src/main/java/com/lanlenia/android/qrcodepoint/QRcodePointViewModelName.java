/*
 * Returns the fully qualified QR code point view model class name.
 */
package com.lanlenia.android.qrcodepoint;

public final class QRcodePointViewModelName {
  public static String getClassName() {
    return "com.lanlenia.android.qrcodepoint.QRcodePointViewModel";
  }
}
