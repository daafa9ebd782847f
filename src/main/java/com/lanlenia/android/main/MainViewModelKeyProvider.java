/*
 * Returns MainViewModel's class name as its key, and fails if getName ever yields null.
 */
package com.lanlenia.android.main;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MainViewModelKeyProvider {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(MainViewModelName.getName());
    }
}
