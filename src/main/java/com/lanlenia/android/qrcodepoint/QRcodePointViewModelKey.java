/*
 * Returns the view model class name as a key, throwing if it is null.
 */
package com.lanlenia.android.qrcodepoint;

import dagger.internal.Factory;

public final class QRcodePointViewModelKey {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(QRcodePointViewModelName.getClassName());
  }
}
