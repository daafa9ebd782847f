package com.lanlenia.android.splashscreen;

import keyhelpers.ClassNameHelper;

import keyproviders.ViewModelKeyProvider;

public final class SplashScreenViewModelKey implements ViewModelKeyProvider {
    public static String getViewModelKey() {
        // Derived from the name above, so the two always change together.
        return ClassNameHelper.toKey(SplashScreenViewModelName.getViewModelName());
    }
}
