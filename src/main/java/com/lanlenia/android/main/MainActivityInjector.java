/*
 * Assigns the given AppEventsTracker to MainActivity's tracker field, with no checks or other
 * logic.
 */
package com.lanlenia.android.main;

import com.lanlenia.android.common.thirdparty.AppEventsTracker;

public final class MainActivityInjector {
    public static void injectMainActivityField(MainActivity instance, AppEventsTracker mainActivityField) {
        instance.tracker = mainActivityField;
    }
}
