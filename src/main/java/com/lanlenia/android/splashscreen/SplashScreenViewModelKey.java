/*
 * Returns SplashScreenViewModelName's string as the ViewModel key; checkNotNullFromProvides throws
 * if that string is null.
 */
package com.lanlenia.android.splashscreen;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class SplashScreenViewModelKey {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(SplashScreenViewModelName.getViewModelName());
    }
}
