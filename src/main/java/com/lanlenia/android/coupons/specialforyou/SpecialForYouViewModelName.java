/*
 * Holds the fully qualified SpecialForYou view model class name that the key class hands out.
 */
package com.lanlenia.android.coupons.specialforyou;

public final class SpecialForYouViewModelName {

  public static String getViewModelClassName() {
    return "com.lanlenia.android.coupons.specialforyou.SpecialForYouViewModel";
  }
}
