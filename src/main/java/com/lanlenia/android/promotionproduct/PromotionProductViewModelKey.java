/*
 * Exposes the view model class name as a key string, throwing if it is null.
 */
package com.lanlenia.android.promotionproduct;

import dagger.internal.Factory;

public final class PromotionProductViewModelKey {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PromotionProductViewModelName.getClassName());
  }
}
