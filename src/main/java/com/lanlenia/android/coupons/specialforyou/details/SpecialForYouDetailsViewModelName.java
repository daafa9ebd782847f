/*
 * Provides the fully qualified details view model class name that the key class returns.
 */
package com.lanlenia.android.coupons.specialforyou.details;

public final class SpecialForYouDetailsViewModelName {

  public static String getViewModelClassName() {
    return "com.lanlenia.android.coupons.specialforyou.details.SpecialForYouDetailsViewModel";
  }
}
