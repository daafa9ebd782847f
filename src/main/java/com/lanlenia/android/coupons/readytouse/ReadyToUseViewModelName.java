/*
 * Holds the fully qualified view model class name that the key class returns.
 */
package com.lanlenia.android.coupons.readytouse;

public final class ReadyToUseViewModelName {

  public static String getViewModelClassName() {
    return "com.lanlenia.android.coupons.readytouse.ReadyToUseViewModel";
  }
}
