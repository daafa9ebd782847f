package com.lanlenia.android.qrcodepoint;

import keys.ViewModelKeyProvider;

/**
 * The key is derived from the class name, so it stays in step with QRcodePointViewModelName.
 */
public final class QRcodePointViewModelKey implements ViewModelKeyProvider {
  public static String getKey() {
    return naming.ClassNameHelper.toKey(QRcodePointViewModelName.getClassName());
  }
}
