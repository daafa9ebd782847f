/*
 * Returns the constant string naming SplashScreenViewModel, which SplashScreenViewModelKey
 * returns.
 */
package com.lanlenia.android.splashscreen;

public final class SplashScreenViewModelName {
    public static String getViewModelName() {
        return "com.lanlenia.android.splashscreen.SplashScreenViewModel";
    }
}
