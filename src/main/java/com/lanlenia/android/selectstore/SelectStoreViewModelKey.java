/*
 * Returns SelectStoreViewModelName's string as the ViewModel key; checkNotNullFromProvides throws
 * if that string is null.
 */
package com.lanlenia.android.selectstore;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class SelectStoreViewModelKey {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(SelectStoreViewModelName.getViewModelName());
    }
}
