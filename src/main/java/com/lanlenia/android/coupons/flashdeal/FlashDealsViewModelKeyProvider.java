/*
 * Returns the flash deals view model's class name as its key, passed through Dagger's non-null
 * check for provided values.
 */
package com.lanlenia.android.coupons.flashdeal;

import dagger.internal.Factory;

public final class FlashDealsViewModelKeyProvider {
  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FlashDealsViewModelClass.getClassName());
  }
}
