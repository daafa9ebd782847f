package com.lanlenia.android.promotionset;

import keys.ViewModelKeyProvider;
import naming.ClassNameHelper;

/**
 * The key is derived from the class name, so it stays in step with PromotionSetViewModelName.
 */
public final class PromotionSetViewModelKey implements ViewModelKeyProvider {
  public static String getKey() {
    return ClassNameHelper.toKey(PromotionSetViewModelName.getClassName());
  }
}
