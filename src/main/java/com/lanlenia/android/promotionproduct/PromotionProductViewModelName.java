/*
 * Returns the fully qualified promotion product view model class name.
 */
package com.lanlenia.android.promotionproduct;

public final class PromotionProductViewModelName {
  public static String getClassName() {
    return "com.lanlenia.android.promotionproduct.PromotionProductViewModel";
  }
}
