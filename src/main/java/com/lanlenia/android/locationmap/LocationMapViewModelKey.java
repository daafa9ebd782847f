/*
 * Supplies a non-null string key taken from LocationMapViewModelName.
 */
package com.lanlenia.android.locationmap;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class LocationMapViewModelKey {
    public static String provideKey() {
        // The name is a string literal, so this not-null check cannot fail.
        return Preconditions.checkNotNullFromProvides(LocationMapViewModelName.getViewModelName());
    }
}
