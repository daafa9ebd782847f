package com.lanlenia.android.coupons.usepoints;

import dagger.internal.Factory;

/**
 * Supplies the view model's class name as its key.
 */
public final class UsePointsViewModelKey {
    public static String getViewModelKey() {
        // The key is dagger.internal.Preconditions.checkNotNullFromProvides's result for this name, not the raw name.
        return dagger.internal.Preconditions.checkNotNullFromProvides(UsePointsViewModelNames.getViewModelClassName());
    }
}
