/*
 * Returns RecentOrderViewModelName's string as the ViewModel key; checkNotNullFromProvides throws
 * if that string is null.
 */
package com.lanlenia.android.recentorder;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class RecentOrderViewModelKey {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(RecentOrderViewModelName.getViewModelName());
    }
}
