/*
 * Supplies the fully qualified details view model class name used by the key class.
 */
package com.lanlenia.android.coupons.readytouse.details;

public final class ReadyToUseDetailsViewModelName {

  public static String getViewModelClassName() {
    return "com.lanlenia.android.coupons.readytouse.details.ReadyToUseDetailsViewModel";
  }
}
