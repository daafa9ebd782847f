/*
 * Hilt_SplashActivity casts its component to this type to inject the activity.
 */
package com.lanlenia.android.splashscreen;

public interface SplashActivityInjector {

    void inject(SplashActivity splashActivity);
}
