/*
 * Provides the view model class name as a key string, throwing if it is null.
 */
package com.lanlenia.android.promotionset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionSetViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(PromotionSetViewModelName.getClassName());
  }
}
