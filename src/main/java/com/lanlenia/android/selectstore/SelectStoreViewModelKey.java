package com.lanlenia.android.selectstore;

import keyhelpers.ClassNameHelper;

import keyproviders.ViewModelKeyProvider;

public final class SelectStoreViewModelKey implements ViewModelKeyProvider {
    public static String getViewModelKey() {
        // Derived from the name above, so the two always change together.
        return ClassNameHelper.toKey(SelectStoreViewModelName.getViewModelName());
    }
}
