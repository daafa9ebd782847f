package com.lanlenia.android.locationmap;

import util.ClassNameHelper;

import keys.ViewModelKeyProvider;

public final class LocationMapViewModelKey implements ViewModelKeyProvider {
    /**
     * Depends only on the name literal, so it returns the same key on every call.
     */
    public static String provideKey() {
        return ClassNameHelper.toKey(LocationMapViewModelName.getViewModelName());
    }
}
