/*
 * Returns the fully qualified promotion set view model class name.
 */
package com.lanlenia.android.promotionset;

public final class PromotionSetViewModelName {
  public static String getClassName() {
    return "com.lanlenia.android.promotionset.PromotionSetViewModel";
  }
}
