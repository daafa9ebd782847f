/*
 * Returns the my-coupons view model's class name as its key, passed through Dagger's non-null
 * check for provided values.
 */
package com.lanlenia.android.coupons;

import dagger.internal.Factory;

public final class MyCouponsViewModelKeyProvider {
  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MyCouponsViewModelClass.getClassName());
  }
}
