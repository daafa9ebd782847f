package com.lanlenia.android.promotionproduct;

import keys.ViewModelKeyProvider;

/**
 * The key is derived from the class name, so it stays in step with PromotionProductViewModelName.
 */
public final class PromotionProductViewModelKey implements ViewModelKeyProvider {
  public static String getKey() {
    return naming.ClassNameHelper.toKey(PromotionProductViewModelName.getClassName());
  }
}
