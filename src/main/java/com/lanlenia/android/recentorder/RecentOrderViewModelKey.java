package com.lanlenia.android.recentorder;

import keyhelpers.ClassNameHelper;

import keyproviders.ViewModelKeyProvider;

public final class RecentOrderViewModelKey implements ViewModelKeyProvider {
    public static String getViewModelKey() {
        // Derived from the name above, so the two always change together.
        return ClassNameHelper.toKey(RecentOrderViewModelName.getViewModelName());
    }
}
